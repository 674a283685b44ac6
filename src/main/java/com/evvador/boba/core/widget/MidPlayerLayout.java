/*
 * A player overlay with two modes sharing one text view: a time label (setTimePlayWhenDrop) and a
 * volume display with icon, bar and number (setVolume). Each mode call makes the whole overlay
 * visible and hides the other mode's parts; no method here hides the overlay again.
 */
package com.evvador.boba.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvador.core.utility.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MidPlayerLayout extends LinearLayout {
    public LinearLayout volumeLayout;
    public ProgressBar volumeProgressBar;
    public ImageView iconView;
    public TextView timeTextView;

    public MidPlayerLayout(Context context) {
        super(context);
        this.initViews();
    }

    /**
     * Looks up the child views once the layout is inflated into this view; every constructor calls
     * it.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(com.evvador.boba.core.R.layout.layout_player_mid, this);
        this.volumeLayout = view.findViewById(com.evvador.boba.core.R.id.mid_layout_linear_layout);
        this.volumeProgressBar = view.findViewById(com.evvador.boba.core.R.id.mid_layout_seek_bar);
        this.timeTextView = view.findViewById(com.evvador.boba.core.R.id.mid_layout_text_view);
        this.iconView = view.findViewById(com.evvador.boba.core.R.id.mid_layout_icon);
        SimpleDateFormat hourFormatter = new SimpleDateFormat("hh:mm:ss", Locale.US);
        SimpleDateFormat minutesFormatter = new SimpleDateFormat("mm:ss", Locale.US);
    }

    public String formatTime(int totalSeconds) {
        int milliseconds = totalSeconds * 1000;
        return DateUtil.formatDuration(milliseconds);
    }

    /**
     * Time mode: hides the volume row and icon, then shows the seconds formatted through DateUtil
     * after converting them to milliseconds.
     */
    public void setTimePlayWhenDrop(int timeSeconds) {
        this.setVisibility(View.VISIBLE);
        this.timeTextView.setVisibility(View.VISIBLE);
        this.volumeLayout.setVisibility(View.GONE);
        this.iconView.setVisibility(View.GONE);
        String formattedDuration = this.formatTime(timeSeconds);
        this.timeTextView.setText(formattedDuration);
    }

    /**
     * Volume mode. The bar is disabled so it only displays the level. At 0 the mute icon shows and
     * the number is hidden; otherwise, for example setVolume(7, 15), the normal icon, the text "7"
     * and a bar at 7 of 15 show. The text is set even while hidden.
     */
    public void setVolume(int progress, int max) {
        this.setVisibility(View.VISIBLE);
        this.volumeLayout.setVisibility(View.VISIBLE);
        this.volumeProgressBar.setEnabled(false);
        this.iconView.setVisibility(View.VISIBLE);
        if (progress == 0) {
            this.iconView.setImageDrawable(this.getResources().getDrawable(com.evvador.boba.core.R.drawable.footer_volume_ic_mute));
            this.timeTextView.setVisibility(View.GONE);
        } else {
            this.iconView.setImageDrawable(this.getResources().getDrawable(com.evvador.boba.core.R.drawable.footer_volume_ic));
            this.timeTextView.setVisibility(View.VISIBLE);
        }

        this.timeTextView.setText(String.valueOf(progress));
        // Max is set before progress so the level is not clamped to an older, smaller max.
        this.volumeProgressBar.setMax(max);
        this.volumeProgressBar.setProgress(progress);
    }

    /**
     * Constructor used when inflating from XML attributes.
     */
    public MidPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public MidPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }
}
