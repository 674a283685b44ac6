/*
 * Binds MovieData items into MovieItemCardView cards for a Leanback row. Each card is drawn as one
 * of three kinds: an ad placeholder handed to StartAppAds, a "view more" tile showing only the
 * item's name, or a normal movie card with labels and a Glide-loaded poster. onCreateViewHolder
 * saves the parent's context and the default drawable in fields that onBindViewHolder reads, so a
 * holder must be created before any bind. Because views are recycled, every bind first resets
 * fonts, sizes and visibilities before the chosen branch changes them.
 */
package com.evvador.boba.leanback;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.Presenter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvador.boba.R;
import com.evvador.boba.ad_startapp.StartAppAds;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.ui.widget.MovieItemCardView;
import com.evvador.boba.util.FontUtils;
import com.evvador.boba.util.ImageUtils;

public class CardPresenterV2 extends Presenter {
    protected Context context;
    protected Drawable defaultDrawable;
    protected Activity activity;

    public CardPresenterV2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Context and defaultDrawable are overwritten on each creation and shared by every card.
        context = parent.getContext();
        defaultDrawable = context.getResources().getDrawable(R.drawable.default_v1);
        MovieItemCardView cardView = new MovieItemCardView(context){
            @Override
            public void setSelected(boolean selected) {
                // Selection paints the info strip red unless the card is marked not to change
                // colour; otherwise, and when not selected, the strip stays gray.
                int redValue = CardPresenterV2.this.context.getResources().getColor(R.color.hp_red_leanback);
                int grayValue = CardPresenterV2.this.context.getResources().getColor(R.color.hp_default_background);

                int color = (selected && (!isNotChangeColorInBottom())) ? redValue : grayValue;
                findViewById(R.id.info_field).setBackgroundColor(color);
                super.setSelected(selected);
            }
        };
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);

    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        MovieData movieData = (MovieData) item;
        MovieItemCardView cardView = (MovieItemCardView) viewHolder.v;

        TextView titleTextView = (TextView) cardView.findViewById(R.id.title_text);
        TextView contentTextView = (TextView) cardView.findViewById(R.id.content_text);
        TextView viewMoreTextView = (TextView) cardView.findViewById(R.id.view_more_text);
        View infoHolderView = cardView.findViewById(R.id.info_field);
        titleTextView.setTypeface(FontUtils.getTextTypeface(context));
        contentTextView.setTypeface(FontUtils.getTextTypeface(context));
        cardView.getHotTextView().setTypeface(FontUtils.getLabelTypeface(context));
        cardView.getNewTextView().setTypeface(FontUtils.getLabelTypeface(context));
        cardView.getStateTextView().setTypeface(FontUtils.getLabelTypeface(context));
        titleTextView.setTextSize(20);
        contentTextView.setTextSize(16);
        // The info strip is 70 dp tall, converted to pixels for the current screen density.
        infoHolderView.getLayoutParams().height = ImageUtils.dpToPx(context, 70);
        titleTextView.setVisibility(View.VISIBLE);
        contentTextView.setVisibility(View.VISIBLE);
        viewMoreTextView.setVisibility(View.GONE);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Resetting to false lets a recycled view-more card regain the red selection highlight.
        cardView.setIsNotChangeColorInBottom(false);
        // A null item keeps only the reset defaults above.
        if (movieData != null) {
            // The ad check comes first, so an item flagged as both ad and view-more renders as an
            // ad.
            if(movieData.isAds())
            {
                cardView.setSate(movieData.getState());
                // Passes -1 and false here instead of the item's own values, so labels from an
                // earlier binding are not carried over.
                cardView.setHit(-1);
                cardView.setIsHot(false);
                cardView.setIsNew(false);
                cardView.setIsIMBD(false);
                titleTextView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.INVISIBLE);
                // The loading text and default drawable are set before the ad call, so the card
                // never shows a previous item's poster or title meanwhile.
                titleTextView.setText(context.getString(R.string.start_app_ads_loading));
                cardView.setMainImageDimensions(ImageUtils.dpToPx(context, 200), ImageUtils.dpToPx(context, 240));
                cardView.getMainImageView().setImageDrawable(defaultDrawable);
                StartAppAds.loadNativeAd(cardView.getMainImageView(),titleTextView,activity,movieData);
            }
            else if(movieData.isViewMore())
            {
                cardView.setSate(movieData.getState());
                cardView.setHit(-1);
                cardView.setIsHot(false);
                cardView.setIsNew(false);
                cardView.setIsIMBD(false);
                titleTextView.setVisibility(View.INVISIBLE);
                contentTextView.setVisibility(View.INVISIBLE);
                viewMoreTextView.setVisibility(View.VISIBLE);
                viewMoreTextView.setText(movieData.getName());
                // The tile is 160 dp wide instead of the 200 dp used by the other two kinds;
                // FIT_CENTER and a null image leave only the gray background behind the text.
                cardView.setMainImageDimensions(ImageUtils.dpToPx(context, 160), ImageUtils.dpToPx(context, 240));
                cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
                cardView.getMainImageView().setBackgroundResource(R.color.hp_default_background);
                cardView.getMainImageView().setImageDrawable(null);
                // Keeps the info strip gray when this tile is selected.
                cardView.setIsNotChangeColorInBottom(true);
            }
            else
            {
                cardView.setTitleText(movieData.getName());
                cardView.setContentText(movieData.getTitle());
                cardView.setSate(movieData.getState());
                cardView.setHit(movieData.getHit());
                cardView.setIsHot(movieData.isHot());
                cardView.setIsNew(movieData.isNew());
                cardView.setIsIMBD(movieData.isTopImdb());
                cardView.setMainImageDimensions(ImageUtils.dpToPx(context, 200), ImageUtils.dpToPx(context, 240));
                // Uses the bound view's own context and passes the avatar, defaultDrawable twice,
                // and finally the main image view through the Glide call chain.
                Glide.b(viewHolder.v.getContext())
                        .a(movieData.getAvatar())
                        .a()
                        .a(defaultDrawable)
                        .b(defaultDrawable)
                        .a(cardView.getMainImageView());
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Only logs; images and texts stay on the view until the next bind resets them.
        Log.d("CardPresenter", "onUnbindViewHolder");
    }
}
