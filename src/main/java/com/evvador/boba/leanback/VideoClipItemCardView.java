/*
 * Focusable, clickable leanback card for a video clip with an image and a name. The constructor
 * inflates the clip layout into the card and keeps references to its root frame, image and name
 * views. Callers use the getters to fill the image and text, and setMainImageDimensions to size
 * the frame.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.evvador.boba.R;

public class VideoClipItemCardView  extends BaseCardView {
    public FrameLayout rootFrame;
    public ImageView imageView;
    public TextView nameView;

    public VideoClipItemCardView(Context context) {
        // Uses leanback's base card style directly instead of a theme attribute.
        super(context, null, R.style.Widget_Leanback_BaseCardViewStyle);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_item, this);
        // The lookups must follow inflate, because the views exist only once the layout has been
        // added to this card.
        rootFrame = findViewById(R.id.video_clip_root);
        imageView = findViewById(R.id.video_clip_image);
        nameView = findViewById(R.id.video_clip_name);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);

    }

    /**
     * Exposed so presenters can load images into the view without searching the layout again.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameTextView() {
        return nameView;
    }

    /**
     * Sets the root frame's width and height in pixels, for example 320 by 180, reusing its
     * existing layout params.
     */
    public void setMainImageDimensions(int width, int height) {
        // Does nothing when the layout has no video_clip_root view.
        if (rootFrame == null) return;
        ViewGroup.LayoutParams params = rootFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        rootFrame.setLayoutParams(params);
    }
}
