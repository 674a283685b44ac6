/*
 * Turns VideoClipItem objects into focusable card views for a Leanback row. onCreateViewHolder
 * reads the card size and two title background colours from resources into fields, then builds a
 * card that restyles its title when selected. onBindViewHolder fills the title, sizes the image
 * and loads a thumbnail with Glide. Binding reads the size fields, so it relies on at least one
 * view holder having been created first.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.core.utility.StringUtil;

public class VideoClipPresenter extends Presenter {

    /**
     * Static, so it is shared by every presenter and overwritten each time any presenter creates a
     * view holder.
     */
    public static Context context;

    public int cardWidth;
    public int cardHeight;
    public int unselectedColor;
    public int selectedColor;

    /**
     * The clip's url value is used as one path segment of a fixed image host, so it must be a bare
     * id rather than a full address.
     */
    public final String getThumbnailUrl(String url){
        return "https://i.ytimg.com/vi/" + url + "/mqdefault.jpg";
    }

    @Override
    public VideoClipPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        cardWidth = context.getResources().getDimensionPixelOffset(R.dimen.video_clip_card_width);
        cardHeight = context.getResources().getDimensionPixelOffset(R.dimen.video_clip_card_height);
        unselectedColor = context.getResources().getColor(R.color.hp_transparent_black_per_90);
        selectedColor = context.getResources().getColor(R.color.hp_blue_fab);

        FrameLayout cardView = new VideoClipItemCardView(context) {
            @Override
            public void setSelected(boolean selected) {
                TextView titleView = (TextView) findViewById(R.id.video_clip_name);
                if (selected) {
                    titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    titleView.setBackgroundColor(selectedColor);

                } else {
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                    titleView.setBackgroundColor(unselectedColor);
                }
                super.setSelected(selected);
            }
        };

        // Without focusability, D-pad navigation in a Leanback row cannot land on the card or
        // click it.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setClickable(true);
        return new VideoClipPresenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        VideoClipItem videoClipItem = (VideoClipItem) item;
        ((ViewHolder) viewHolder).bindItem(videoClipItem);

        ((ViewHolder) viewHolder).cardView.getNameTextView().setText(videoClipItem.getTitle());
        ((ViewHolder) viewHolder).cardView.setMainImageDimensions(cardWidth, cardHeight);

        // With a null or blank url, Glide is not called and the image view is left as it was.
        if(!StringUtil.isNullOrBlankText(videoClipItem.getUrl())){
            // centerCrop scales the thumbnail to fill the image view and crops whatever overflows.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.centerCrop();
            Glide.with(viewHolder.view.getContext())
                    .load(getThumbnailUrl(videoClipItem.getUrl()))
                    .apply(options)
                    .into(((ViewHolder) viewHolder).cardView.getImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public static class ViewHolder extends Presenter.ViewHolder {

        public VideoClipItemCardView cardView;

        public ViewHolder(View view) {
            super(view);
            // The cast requires the view to be a VideoClipItemCardView, which onCreateViewHolder
            // guarantees.
            cardView = (VideoClipItemCardView) view;
        }

        public void bindItem(VideoClipItem item) {
        }
    }
}
