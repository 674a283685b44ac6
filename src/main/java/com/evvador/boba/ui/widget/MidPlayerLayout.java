/*
 * Centre overlay of a video player that shows either a volume indicator or a play-time label,
 * inflated from layout_player_mid. setVolume and setTimePlayWhenDrop each make the whole overlay
 * visible and then switch which children are shown. The same text view carries both the volume
 * number and the formatted time. Hiding the overlay again is left to the caller.
 */
package com.evvador.boba.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.core.utility.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MidPlayerLayout extends LinearLayout {
	private Context context;
	private TextView volumeTextView;
	private ImageView iconView;
	private ProgressBar volumeProgressBar;
	private LinearLayout volumeLayout;
	private SimpleDateFormat timeFormat = null;
	private SimpleDateFormat shortTimeFormat = null;

	public MidPlayerLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public MidPlayerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public MidPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MidPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater =
				(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_player_mid, this);
		volumeLayout = (LinearLayout) view.findViewById(R.id.mid_layout_linear_layout);
		volumeProgressBar = (ProgressBar) view.findViewById(R.id.mid_layout_seek_bar);
		volumeTextView = (TextView) view.findViewById(R.id.mid_layout_text_view);
		iconView = (ImageView) view.findViewById(R.id.mid_layout_icon);
		timeFormat = new SimpleDateFormat("hh:mm:ss", java.util.Locale.US);
		shortTimeFormat = new SimpleDateFormat("mm:ss", Locale.US);
	}

	/**
	 * Shows the volume row and icon. A progress of 0 switches to the mute icon and hides the
	 * number; any other value shows the normal icon and the number. The bar is disabled, so it
	 * only displays the level, and its max is set before its progress.
	 */
	public void setVolume(int progress, int max) {
		MidPlayerLayout.this.setVisibility(View.VISIBLE);
		volumeLayout.setVisibility(View.VISIBLE);
		volumeProgressBar.setEnabled(false);
		iconView.setVisibility(View.VISIBLE);
		if (progress == 0) {
			iconView.setImageDrawable(getResources().getDrawable(R.drawable.footer_volume_ic_mute));
			volumeTextView.setVisibility(View.GONE);
		} else {
			iconView.setImageDrawable(getResources().getDrawable(R.drawable.footer_volume_ic));
			volumeTextView.setVisibility(View.VISIBLE);
		}
		volumeTextView.setText(String.valueOf(progress));
		volumeProgressBar.setMax(max);
		volumeProgressBar.setProgress(progress);
	}

	/**
	 * Hides the volume row and icon and shows only the text. The argument goes to formatTime,
	 * which treats it as seconds and multiplies it by 1000.
	 */
	public void setTimePlayWhenDrop(int timeMilis) {
		MidPlayerLayout.this.setVisibility(View.VISIBLE);
		volumeTextView.setVisibility(View.VISIBLE);
		volumeLayout.setVisibility(View.GONE);
		iconView.setVisibility(View.GONE);
		String playTime = formatTime(timeMilis);
		volumeTextView.setText(playTime);

	}

	/**
	 * For example, 75 becomes 75000 ms before DateUtil.formatDuration formats it.
	 */
	public String formatTime(int timeInSeconds) {
		return DateUtil.formatDuration((timeInSeconds * 1000));
	}

}
