/*
 * Leanback presenter that turns MovieItem objects into focusable MovieItemCardView cards.
 * onCreateViewHolder stores the parent's context in a static field and builds a card whose
 * setSelected override recolors its info area and expands or collapses extra details.
 * onBindViewHolder hands each MovieItem to the card's bindMovie. The static context is shared by
 * all cards and is read back through getContext() during selection changes.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.MovieItem;

public class MoviePresenter extends Presenter {

    public static class ViewHolder extends Presenter.ViewHolder {
        public MovieItemCardView cardView;

        public ViewHolder(View view) {
            super(view);
            cardView = (MovieItemCardView)view;
        }

        public static MovieItemCardView getCardView(ViewHolder viewHolder) {
            return viewHolder.cardView;
        }

        public void bind(MovieItem item) {
        }
    }

    /**
     * Static and overwritten by every onCreateViewHolder call, so all cards read colors through
     * the most recent parent's context.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();

        // The card subclass reacts to selection, so highlighting follows leanback's setSelected
        // calls.
        MovieItemCardView cardView = new MovieItemCardView(context) {
            @Override
            public void setSelected(boolean selected) {
                int selectedColor = MoviePresenter.getContext().getResources().getColor(R.color.hp_blue_info_field);
                int defaultColor = MoviePresenter.getContext().getResources().getColor(R.color.hp_default_background);
                // The info field takes one of two color resources, chosen by selection state.
                int color = selected ? selectedColor : defaultColor;
                findViewById(R.id.info_field).setBackgroundColor(color);

                LinearLayout ll = (LinearLayout)findViewById(R.id.movie_extra);
                TextView tv = (TextView)findViewById(R.id.title_text);
                // A selected card shows the movie_extra section and lets the title wrap to 2
                // lines. Deselecting hides the section and cuts the title back to 1 line.
                if (selected) {
                    ll.setVisibility(VISIBLE);
                    tv.setMaxLines(2);
                } else {
                    ll.setVisibility(GONE);
                    tv.setMaxLines(1);
                }

                // The superclass call comes last, after the child views have been updated for the
                // new state.
                super.setSelected(selected);
            }
        };

        // Focusable in both D-pad and touch mode so the card can be selected and clicked on either
        // input.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setClickable(true);
        cardView.setBackgroundColor(context.getResources().getColor(R.color.hp_default_background));

        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        // Items that are not MovieItem are ignored, so their cards keep whatever they showed
        // before.
        if (o instanceof MovieItem) {
            MovieItem m = (MovieItem) o;
            ((ViewHolder) viewHolder).bind(m);
            ViewHolder.getCardView((ViewHolder) viewHolder).bindMovie(m);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
