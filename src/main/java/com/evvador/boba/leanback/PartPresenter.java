/*
 * Leanback presenter for PartItem objects. Each view holder wraps a new PartItemCardView, which is
 * made focusable, clickable and given a blue background. onBindViewHolder passes the item to the
 * card's bindItem, which writes the label and name. Like MoviePresenter, it keeps the last parent
 * context in a static field.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.PartItem;

public class PartPresenter extends Presenter {
    public static class ViewHolder extends Presenter.ViewHolder {
        public PartItemCardView cardView;

        public ViewHolder(View view) {
            super(view);
            cardView = (PartItemCardView)view;
        }

        public static PartItemCardView getCardView(ViewHolder viewHolder) {
            return viewHolder.cardView;
        }

        public void bind(PartItem item) {
        }
    }

    /**
     * Static and replaced each time a view holder is created, so it holds the most recent parent's
     * context.
     */
    public static Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();

        PartItemCardView cardView = new PartItemCardView(context);

        // Focusable in touch mode too, which lets the card take focus and trigger its focus-color
        // listener on either input.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setClickable(true);
        cardView.setBackgroundColor(context.getResources().getColor(R.color.hp_blue));

        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        // The cast is unchecked, so the adapter must hold only PartItem objects. Any other type
        // throws ClassCastException here.
        PartItem m = (PartItem) o;
        ((ViewHolder) viewHolder).bind(m);
        ViewHolder.getCardView((ViewHolder)viewHolder).bindItem(m);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
