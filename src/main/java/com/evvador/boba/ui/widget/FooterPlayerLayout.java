/*
 * Footer control bar of a video player: it inflates layout_player_footer, exposes its buttons and
 * two seek bars through listener setters, and shows playback state pushed in by the caller.
 * Position, duration and buffer arrive through updateBuffering, which turns milliseconds into
 * whole seconds and posts the label and seek-bar update to handler. The playback seek bar starts
 * disabled and becomes usable only after setEnableSeekbarPlay. Changes to this view's own
 * visibility are forwarded to the listener given to setOnSystemUiVisibilityChangeListener.
 */
package com.evvador.boba.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.core.utility.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FooterPlayerLayout extends LinearLayout {
	public static final String TAG = FooterPlayerLayout.class.getCanonicalName();
	private TextView playTimeView;
	private TextView durationView;
	private SeekBar playingSeekBar;
	private SeekBar volumeSeekBar;
	private ImageButton volumeButton;
	private ImageButton subtitleButton;
	private ImageButton videoResizeButton;
	private OnSystemUiVisibilityChangeListener systemUiVisibilityListener;
	private Context context;
	private Button qualityButton;
	private SimpleDateFormat timeFormat = null;
	private SimpleDateFormat shortTimeFormat = null;
	/**
	 * Created with the Looper of the thread that constructs the view; updateBuffering posts to it,
	 * so the widgets are touched on that thread even when the caller runs on another one.
	 */
	private Handler handler = new Handler();

	public FooterPlayerLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public FooterPlayerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public FooterPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FooterPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initViews();
	}

	public void initViews() {
		LayoutInflater inflater =
				(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_player_footer, this);

		playingSeekBar = (SeekBar) view.findViewById(R.id.footer_playing_seek_bar);
		// Stays disabled, ignoring user seeks, until setEnableSeekbarPlay is called.
		playingSeekBar.setEnabled(false);
		volumeSeekBar = (SeekBar) view.findViewById(R.id.footer_volume_seek_bar);
		playTimeView = (TextView) view.findViewById(R.id.footer_play_time_text_view);
		durationView = (TextView) view.findViewById(R.id.footer_duration_time_text_view);
		qualityButton = (Button) view.findViewById(R.id.footer_quality_button);
		volumeButton = (ImageButton) view.findViewById(R.id.footer_volume_button);
		subtitleButton = (ImageButton) view.findViewById(R.id.footer_subtitle_button);
		videoResizeButton = (ImageButton) view.findViewById(R.id.footer_video_resize_button);
		timeFormat = new SimpleDateFormat("HH:mm:ss", java.util.Locale.US);
		shortTimeFormat = new SimpleDateFormat("mm:ss", Locale.US);

	}

	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
		playingSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
	}

	/**
	 * Stores the listener instead of registering it with the superclass, so it is called from
	 * onVisibilityChanged with this view's visibility value rather than with system UI flags.
	 */
	@Override
	public void setOnSystemUiVisibilityChangeListener(
			OnSystemUiVisibilityChangeListener onSystemUiVisibilityChangeListener) {
		this.systemUiVisibilityListener = onSystemUiVisibilityChangeListener;
	}

	public void setOnQualityClickListener(OnClickListener onClickListener) {
		qualityButton.setOnClickListener(onClickListener);
	}

	public void setOnButtonVolumeClickListener(OnClickListener onClickListener) {
		volumeButton.setOnClickListener(onClickListener);
	}


	public void setOnSubTitleClickListener(OnClickListener onClickListener) {
		subtitleButton.setOnClickListener(onClickListener);
	}


	public void setOnVideoZoomClickListener(OnClickListener onClickListener) {
		videoResizeButton.setOnClickListener(onClickListener);
	}

	public void setOnVolumeSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
		volumeSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
	}

	public void updateVolumeIcon(boolean isMuted) {
		if (isMuted) {
			volumeButton.setImageResource(R.drawable.footer_volume_ic_mute);
		} else {
			volumeButton.setImageResource(R.drawable.footer_volume_ic);
		}
	}

	/**
	 * Modes 0 to 3 map to the fit, scale, crop and 100 icons; any other value leaves the current
	 * icon in place.
	 */
	public void updateVideoResizeIcon(int mode) {
		switch (mode) {
			case 0:
				videoResizeButton.setImageResource(R.drawable.m_video_fit_ic);
				break;
			case 1:
				videoResizeButton.setImageResource(R.drawable.m_video_scale_ic);
				break;
			case 2:
				videoResizeButton.setImageResource(R.drawable.m_video_crop_ic);
				break;
			case 3:
				videoResizeButton.setImageResource(R.drawable.m_video_100_ic);
				break;
			default:
				break;
		}
	}

	public void setPlayTime(String time) {
		if (playTimeView != null) {
			playTimeView.setText(time);
		}
	}

	/**
	 * Prefixes the text with "/ " so it reads as the second half of a position / duration pair
	 * next to playTimeView.
	 */
	public void setDuration(String time) {
		if (durationView != null) {
			durationView.setText("/ " + time);
		}
	}

	private void updateTime(int secProgress, int secDuration) {
		setPlayTime(formatTime(secProgress));
		setDuration(formatTime(secDuration));
	}

	/**
	 * Negative progress or duration returns before anything is posted, leaving the bar and labels
	 * unchanged. Both are turned into whole seconds by integer division, e.g. 90500 ms becomes 90,
	 * and the seek bar's maximum and progress are set in those seconds; secBuff goes to the
	 * secondary progress as given.
	 */
	public void updateBuffering(long millisProgress, final int secBuff, long millisDuration) {
		if (millisDuration < 0 || millisProgress < 0)
			return;
		final int secDuration = (int) millisDuration / 1000;
		final int secProgress = (int) millisProgress / 1000;
		Log.d(TAG,
				"onBufferingUpdate(): percent = " + secProgress + "buff = " + secBuff
						+ " Duration = " + secDuration + " Current Time = " + secProgress);
		// The values are captured as finals and applied in one posted Runnable, so the labels and
		// the seek bar change together on the handler's thread.
		handler.post(new Runnable() {

			@Override
			public void run() {
				updateTime(secProgress, secDuration);
				playingSeekBar.setMax(secDuration);
				playingSeekBar.setProgress(secProgress);
				playingSeekBar.setSecondaryProgress(secBuff);
			}
		});

	}

	public void requestSeekBarFocus() {
		playingSeekBar.requestFocus();
	}

	/**
	 * Sets the maximum before the progress, since a progress above the old maximum would otherwise
	 * be clamped to it.
	 */
	public void setVolumeProgress(int progress, int max) {
		volumeSeekBar.setMax(max);
		volumeSeekBar.setProgress(progress);
	}

	public void setCCVisible(int visible) {
		subtitleButton.setVisibility(visible);
	}

	public void setEnableSeekbarPlay() {
		playingSeekBar.setEnabled(true);
	}

	/**
	 * Converts seconds to milliseconds for DateUtil.formatDuration, e.g. 90 becomes 90000.
	 */
	public String formatTime(int timeInSeconds) {
		return DateUtil.formatDuration((timeInSeconds * 1000));
	}

	/**
	 * Forwards each visibility change of this view or an ancestor to the stored listener, if one
	 * was set.
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (systemUiVisibilityListener != null) {
			systemUiVisibilityListener.onSystemUiVisibilityChange(visibility);
		}
	}

	public void setQualityName(String value) {
		if (qualityButton != null) {
			qualityButton.setText(value);
		}
	}
}
