/*
 * Leanback card for a movie tile: an image in a frame, title and content lines, a badge with a
 * fade mask, and small state, new, hot, hit and IMDB markers. The constructor inflates
 * lb_movie_item_cardview, caches each child, hides the new, IMDB and hot markers, and takes the
 * info-area background from the lbImageCardView style. Callers then fill it through the setters.
 * Text setters rebalance line counts between title and content, and the main image fades in unless
 * told not to, with any fade cancelled when the card leaves the window.
 */
package com.evvador.boba.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.leanback.widget.BaseCardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvador.boba.R;

import java.text.NumberFormat;
import java.util.Locale;

public class MovieItemCardView extends BaseCardView {

    private ImageView mainImageView;
    private TextView titleView;
    private TextView contentView;
    private TextView stateView;
    private TextView newView;
    private TextView hotView;
    private TextView hitView;
    private ImageView imdbView;
    private ImageView badgeView;
    private View infoAreaView;
    private ImageView mFadeMask;
    private FrameLayout mainFrame;
    private boolean notChangeColorInBottom = false;

    public MovieItemCardView(Context context) {
        this(context, null);
    }

    public MovieItemCardView(Context context, AttributeSet attrs) {
        // Uses R.attr.imageCardViewStyle as the default style, which the three-argument
        // constructor passes on to obtainStyledAttributes.
        this(context, attrs, R.attr.imageCardViewStyle);
    }

    public MovieItemCardView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lb_movie_item_cardview, this);

        mainFrame = (FrameLayout) view.findViewById(R.id.main_frame);
        mainImageView = (ImageView) view.findViewById(R.id.info_main_Image);
        mainImageView.setVisibility(View.VISIBLE);
        infoAreaView = view.findViewById(R.id.info_field);
        titleView = (TextView) view.findViewById(R.id.title_text);
        contentView = (TextView) view.findViewById(R.id.content_text);
        badgeView = (ImageView) view.findViewById(R.id.extra_badge);
        mFadeMask = (ImageView) view.findViewById(R.id.fade_mask);
        stateView = (TextView) view.findViewById(R.id.info_state);
        newView = (TextView) view.findViewById(R.id.info_new);
        imdbView = (ImageView) view.findViewById(R.id.info_imdb);
        hotView = (TextView) view.findViewById(R.id.info_hot);
        hitView = (TextView) view.findViewById(R.id.info_hit);
        // These three markers start hidden and appear only through setIsNew, setIsIMBD and
        // setIsHot.
        newView.setVisibility(GONE);
        imdbView.setVisibility(GONE);
        hotView.setVisibility(GONE);

        if (infoAreaView != null) {
            // Reads index 0 of leanback's lbImageCardView styleable as a drawable for the info
            // area and badge; the TypedArray is recycled in finally even if reading throws.
            TypedArray a = context.obtainStyledAttributes(set,
                    androidx.leanback.R.styleable.lbImageCardView, defStyleAttr, 0);
            try {
                setInfoAreaBackground(a.getDrawable(0));
            } finally {
                a.recycle();
            }
        }
    }

    public final TextView getStateTextView() {
        return stateView;
    }

    /**
     * Empty or null text hides the state label; any other text shows it.
     */
    public void setSate(CharSequence text) {
        if (stateView != null) {
            stateView.setText(text);
            if (TextUtils.isEmpty(text)) {
                stateView.setVisibility(View.GONE);
            } else {
                stateView.setVisibility(VISIBLE);
            }
        } else {
            stateView.setVisibility(View.GONE);
        }
    }
    /**
     * Formats with the default locale's grouping, e.g. 12345 gives "12,345" in a US locale, and
     * shows the label; a count of -1 is still formatted but then hidden.
     */
    public void setHit(int count) {
        if (hitView != null) {
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            hitView.setText(numberFormat.format(count));
            hitView.setVisibility(VISIBLE);
        }
        if (count == -1) {
            hitView.setVisibility(GONE);
        }
    }


    public final TextView getNewTextView() {
        return newView;
    }

    public void setIsNew(boolean isNew) {
        if (newView != null) {
            if (isNew) {
                newView.setVisibility(VISIBLE);
            } else {
                newView.setVisibility(GONE);
            }
        }
    }

    public void setIsHot(boolean isHot) {
        if (hotView != null) {
            if (isHot) {
                hotView.setVisibility(VISIBLE);
            } else {
                hotView.setVisibility(GONE);
            }
        }
    }

    public void setIsIMBD(boolean isIMBD) {
        if (imdbView != null) {
            if (isIMBD) {
                imdbView.setVisibility(VISIBLE);
            } else {
                imdbView.setVisibility(GONE);
            }
        }
    }


    public final TextView getHotTextView() {
        return hotView;
    }

    public final ImageView getIMDBTextView() {
        return imdbView;
    }

    public final ImageView getMainImageView() {
        return mainImageView;
    }

    public void setMainImageAdjustViewBounds(boolean adjustViewBounds) {
        if (mainImageView != null) {
            mainImageView.setAdjustViewBounds(adjustViewBounds);
        }
    }

    public void setMainImageScaleType(ImageView.ScaleType scaleType) {
        if (mainImageView != null) {
            mainImageView.setScaleType(scaleType);
        }
    }

    public void setMainImage(Drawable drawable) {
        setMainImage(drawable, true);
    }

    /**
     * A null drawable cancels any fade and makes the image INVISIBLE at full alpha, so it keeps
     * its space in the layout. With fade true the image starts at alpha 0 and animates in; with
     * fade false any running fade is cancelled and alpha is reset to 1, so it shows at once.
     */
    public void setMainImage(Drawable drawable, boolean fade) {
        if (mainImageView != null) {
            mainImageView.setImageDrawable(drawable);
            if (drawable == null) {
                mainImageView.animate().cancel();
                mainImageView.setAlpha(1f);
                mainImageView.setVisibility(View.INVISIBLE);
            } else {
                mainImageView.setVisibility(View.VISIBLE);
                if (fade) {
                    fadeIn(mainImageView);
                } else {
                    mainImageView.animate().cancel();
                    mainImageView.setAlpha(1f);
                }
            }
        }
    }

    /**
     * Sizes the image and gives mainFrame new layout params with the same width and height, so
     * both views take the given size.
     */
    public void setMainImageDimensions(int width, int height) {
        ViewGroup.LayoutParams lp = mainImageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mainImageView.setLayoutParams(lp);
        LayoutParams layoutParams = new LayoutParams(width, height);
        mainFrame.setLayoutParams(layoutParams);
    }

    public Drawable getMainImage() {
        if (mainImageView == null) {
            return null;
        }
        return mainImageView.getDrawable();
    }

    public Drawable getInfoAreaBackground() {
        if (infoAreaView != null) {
            return infoAreaView.getBackground();
        }
        return null;
    }

    /**
     * The badge gets the same drawable as the info area; with no info area neither view is
     * changed.
     */
    public void setInfoAreaBackground(Drawable drawable) {
        if (infoAreaView != null) {
            infoAreaView.setBackground(drawable);
            if (badgeView != null) {
                badgeView.setBackground(drawable);
            }
        }
    }

    /**
     * Same pairing as setInfoAreaBackground, but with a solid color.
     */
    public void setInfoAreaBackgroundColor(int color) {
        if (infoAreaView != null) {
            infoAreaView.setBackgroundColor(color);
            if (badgeView != null) {
                badgeView.setBackgroundColor(color);
            }
        }
    }

    public void setTitleText(CharSequence text) {
        // Each text change recomputes max lines for both title and content.
        if (titleView != null) {
            titleView.setText(text);
            updateMaxLines();
        }
    }

    public CharSequence getTitleText() {
        return titleView == null ? null : titleView.getText();
    }

    public void setContentText(CharSequence text) {
        if (contentView != null) {
            contentView.setText(text);
            updateMaxLines();
        }
    }

    public CharSequence getContentText() {
        return contentView == null ? null : contentView.getText();
    }

    /**
     * The fade mask is shown and hidden together with the badge; a null image hides both and
     * leaves the old drawable in the badge view.
     */
    public void setBadgeImage(Drawable image) {
        if (badgeView != null) {
            if (image != null) {
                badgeView.setImageDrawable(image);
                badgeView.setVisibility(View.VISIBLE);
                mFadeMask.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
                mFadeMask.setVisibility(View.GONE);
            }
        }
    }

    public Drawable getBadgeImage() {
        return badgeView == null ? null : badgeView.getDrawable();
    }

    /**
     * Starts from alpha 0 and animates to 1 over the platform's short animation time.
     */
    private void fadeIn(View view) {
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(
                        view.getContext().getResources()
                                .getInteger(android.R.integer.config_shortAnimTime))
                .start();
    }

    /**
     * Returning false lets the framework apply alpha changes, such as the fade, without an
     * offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Gives the title or the content two lines when the other one is empty.
     */
    private void updateMaxLines() {
        // For example, an empty title with content "Drama" gives content 2 lines and title 1; with
        // both set, each gets 1.
        if (TextUtils.isEmpty(getTitleText())) {
            contentView.setMaxLines(2);
        } else {
            contentView.setMaxLines(1);
        }
        if (TextUtils.isEmpty(getContentText())) {
            titleView.setMaxLines(2);
        } else {
            titleView.setMaxLines(1);
        }
    }

    /**
     * Cancels a running fade and restores full alpha before detaching, so a card attached again
     * later does not stay partly transparent.
     */
    @Override
    protected void onDetachedFromWindow() {
        mainImageView.animate().cancel();
        mainImageView.setAlpha(1f);
        super.onDetachedFromWindow();
    }

    /**
     * Only stored here and read back through isNotChangeColorInBottom.
     */
    public void setIsNotChangeColorInBottom(boolean notChangeColorInBottom) {
        this.notChangeColorInBottom = notChangeColorInBottom;
    }

    public boolean isNotChangeColorInBottom() {
        return notChangeColorInBottom;
    }
}
