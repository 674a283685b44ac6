/*
 * A player footer bar that inflates its seek bar, volume bar, time labels and buttons, and turns
 * held left and right D-pad keys on the playback seek bar into repeated seek steps. On key down,
 * startForwardSeek or startBackwardSeek seeds the shared progress field from the seek bar and
 * posts a ChangeTimeRunnable that steps it by 4 every 25 ms, reporting each step through
 * onKeySeekStep. On key up, stopSeeking only flips flags; the still-pending run sees the stopped
 * flag, sends one onForceChangeTime with the final value and stops reposting. updateProgress
 * pushes player position, buffer and duration onto the seek bar and labels through the same
 * Handler.
 */
package com.evvador.boba.core.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvador.core.utility.DateUtil;

public class FooterPlayerLayout extends LinearLayout {
    public SeekBar playSeekBar;
    public SeekBar volumeSeekBar;
    public TextView playTimeTextView;
    public TextView durationTextView;
    public Button qualityButton;
    public ImageButton volumeButton;
    public ImageButton subtitleButton;
    public ImageButton videoResizeButton;
    /**
     * Receives the start, step and final events of key seeking; it may stay null, and every call
     * site checks for that.
     */
    public FooterPlayerLayout.OnKeySeekbarLRChangedListener seekListener;
    public Button mxPlayerButton;
    /**
     * Created with no looper argument, so posted work runs on the looper of the thread that
     * constructed the view; both seek loops and updateProgress post here.
     */
    public Handler handler;
    public FooterPlayerLayout.ChangeTimeRunnable seekForwardRunnable;
    public FooterPlayerLayout.ChangeTimeRunnable seekBackwardRunnable;
    /**
     * Working seek position shared by both runnables, in seek bar units; it is copied from the
     * seek bar at each seek start, and these loops never write it back to the seek bar, they only
     * pass it to seekListener.
     */
    public int progress;
    public OnSystemUiVisibilityChangeListener systemUiVisibilityListener;

    /**
     * The handler and both seek loops are built before initViews, because the key listener
     * attached there calls into them.
     */
    public FooterPlayerLayout(Context context) {
        super(context);
        this.handler = new Handler();
        this.seekForwardRunnable = new FooterPlayerLayout.ChangeTimeRunnable() {
            @Override
            public void run() {
                // The stopped branch is the last run of a seek and never reposts. If holdPosition
                // is still false, the key went up before any step ran, so a tap still moves once:
                // from 100 with max 200 it sends 104, while at 198 it sends 198 unchanged. If
                // steps already ran, the reached value is sent as is.
                if (isStopped()) {
                    // Stopped
                    if (progress + 4 <= FooterPlayerLayout.this.playSeekBar.getMax()) {
                        progress = !this.isHoldPosition() ? FooterPlayerLayout.this.progress + 4 : FooterPlayerLayout.this.progress;
                    }

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onForceChangeTime(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                } else {
                    // At the end the loop reposts without stepping, so the later key-up still finds
                    // a pending run that sends onForceChangeTime.
                    if (progress + 4 > FooterPlayerLayout.this.playSeekBar.getMax()) {
                        FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekForwardRunnable, 25L);
                        return; // At end
                    }

                    // Each held step adds 4 and reposts after 25 ms; with max 110, starting at
                    // 100, it gives 104, then 108, then idles at 108 because 112 would pass the
                    // max.
                    progress = FooterPlayerLayout.this.progress + 4;
                    FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekForwardRunnable, 25L);
                    // Records that a step has happened, so the final stopped run reports the
                    // reached value instead of adding another 4.
                    this.setHoldPosition(true);

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onKeySeekStep(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                }
            }
        };
        // Mirror of the forward loop that subtracts 4 and keeps the value at or above 0; a tap at
        // 3 sends 3 unchanged.
        this.seekBackwardRunnable = new FooterPlayerLayout.ChangeTimeRunnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    // Stopped
                    if (progress - 4 >= 0) {
                        progress = !this.isHoldPosition() ? FooterPlayerLayout.this.progress - 4 : FooterPlayerLayout.this.progress;
                    }
                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onForceChangeTime(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                } else {
                    // At 0 the loop reposts without stepping until key-up sends the final event.
                    if (progress - 4 < 0) {
                        FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekBackwardRunnable, 25L);
                        return; // At beginning
                    }

                    progress = FooterPlayerLayout.this.progress - 4;
                    FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekBackwardRunnable, 25L);
                    this.setHoldPosition(true);

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onKeySeekStep(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                }
            }
        };
        this.progress = 0;
        this.initViews();
    }

    /**
     * Same setup as the single-argument constructor, for inflation with XML attributes; the
     * stepping rules are written out in each of the three constructors, so a change has to go into
     * all of them.
     */
    public FooterPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        this.seekForwardRunnable = new FooterPlayerLayout.ChangeTimeRunnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    // Stopped
                    if (progress + 4 <= FooterPlayerLayout.this.playSeekBar.getMax()) {
                        progress = !this.isHoldPosition() ? FooterPlayerLayout.this.progress + 4 : FooterPlayerLayout.this.progress;
                    }

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onForceChangeTime(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                } else {
                    if (progress + 4 > FooterPlayerLayout.this.playSeekBar.getMax()) {
                        FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekForwardRunnable, 25L);
                        return; // At end
                    }

                    progress = FooterPlayerLayout.this.progress + 4;
                    FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekForwardRunnable, 25L);
                    this.setHoldPosition(true);

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onKeySeekStep(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                }
            }
        };
        this.seekBackwardRunnable = new FooterPlayerLayout.ChangeTimeRunnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    // Stopped
                    if (progress - 4 >= 0) {
                        progress = !this.isHoldPosition() ? FooterPlayerLayout.this.progress - 4 : FooterPlayerLayout.this.progress;
                    }
                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onForceChangeTime(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                } else {
                    if (progress - 4 < 0) {
                        FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekBackwardRunnable, 25L);
                        return; // At beginning
                    }

                    progress = FooterPlayerLayout.this.progress - 4;
                    FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekBackwardRunnable, 25L);
                    this.setHoldPosition(true);

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onKeySeekStep(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                }
            }
        };
        this.progress = 0;
        this.initViews();
    }

    /**
     * Same setup again, with a default style attribute; these loops match the ones in the other
     * two constructors.
     */
    public FooterPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler();
        this.seekForwardRunnable = new FooterPlayerLayout.ChangeTimeRunnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    // Stopped
                    if (progress + 4 <= FooterPlayerLayout.this.playSeekBar.getMax()) {
                        progress = !this.isHoldPosition() ? FooterPlayerLayout.this.progress + 4 : FooterPlayerLayout.this.progress;
                    }

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onForceChangeTime(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                } else {
                    if (progress + 4 > FooterPlayerLayout.this.playSeekBar.getMax()) {
                        FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekForwardRunnable, 25L);
                        return; // At end
                    }

                    progress = FooterPlayerLayout.this.progress + 4;
                    FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekForwardRunnable, 25L);
                    this.setHoldPosition(true);

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onKeySeekStep(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                }
            }
        };
        this.seekBackwardRunnable = new FooterPlayerLayout.ChangeTimeRunnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    // Stopped
                    if (progress - 4 >= 0) {
                        progress = !this.isHoldPosition() ? FooterPlayerLayout.this.progress - 4 : FooterPlayerLayout.this.progress;
                    }
                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onForceChangeTime(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                } else {
                    if (progress - 4 < 0) {
                        FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekBackwardRunnable, 25L);
                        return; // At beginning
                    }

                    progress = FooterPlayerLayout.this.progress - 4;
                    FooterPlayerLayout.this.handler.postDelayed(FooterPlayerLayout.this.seekBackwardRunnable, 25L);
                    this.setHoldPosition(true);

                    if(FooterPlayerLayout.this.seekListener != null) {
                        FooterPlayerLayout.this.seekListener.onKeySeekStep(FooterPlayerLayout.this.playSeekBar, FooterPlayerLayout.this.progress);
                    }
                }
            }
        };
        this.progress = 0;
        this.initViews();
    }

    /**
     * Inflates the footer layout into this view and looks up each child; every constructor calls
     * it last. Left and right keys on the play seek bar are routed to handleArrowKey.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(com.evvador.boba.core.R.layout.layout_player_footer, this);
        this.playSeekBar = view.findViewById(com.evvador.boba.core.R.id.footer_playing_seek_bar);
        // Stays disabled until setEnableSeekbarPlay is called.
        this.playSeekBar.setEnabled(false);
        this.playSeekBar.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return FooterPlayerLayout.this.handleArrowKey(keyCode, event);
            }
        });
        this.volumeSeekBar = view.findViewById(com.evvador.boba.core.R.id.footer_volume_seek_bar);
        this.playTimeTextView = view.findViewById(com.evvador.boba.core.R.id.footer_play_time_text_view);
        this.durationTextView = view.findViewById(com.evvador.boba.core.R.id.footer_duration_time_text_view);
        this.qualityButton = view.findViewById(com.evvador.boba.core.R.id.footer_quality_button);
        this.volumeButton = view.findViewById(com.evvador.boba.core.R.id.footer_volume_button);
        this.subtitleButton = view.findViewById(com.evvador.boba.core.R.id.footer_subtitle_button);
        this.videoResizeButton = view.findViewById(com.evvador.boba.core.R.id.footer_video_resize_button);
        this.mxPlayerButton = view.findViewById(com.evvador.boba.core.R.id.footer_mxplayer);
    }

    public void setVolumeMuted(boolean volumeMuted) {
        if (volumeMuted) {
            this.volumeButton.setImageResource(com.evvador.boba.core.R.drawable.footer_volume_ic_mute);
        } else {
            this.volumeButton.setImageResource(com.evvador.boba.core.R.drawable.footer_volume_ic);
        }

    }

    /**
     * Chooses the resize icon for modes 0 to 3; any other value leaves the current icon, as there
     * is no default case.
     */
    public void setVideoResizeMode(int mode) {
        switch(mode) {
            case 0:
                this.videoResizeButton.setImageResource(com.evvador.boba.core.R.drawable.m_video_fit_ic);
                break;
            case 1:
                this.videoResizeButton.setImageResource(com.evvador.boba.core.R.drawable.m_video_scale_ic);
                break;
            case 2:
                this.videoResizeButton.setImageResource(com.evvador.boba.core.R.drawable.m_video_crop_ic);
                break;
            case 3:
                this.videoResizeButton.setImageResource(com.evvador.boba.core.R.drawable.m_video_100_ic);
        }

    }

    /**
     * Takes whole seconds and hands milliseconds to DateUtil.formatDuration, so 75 becomes 75000.
     */
    public String formatTime(int totalSeconds) {
        int milliseconds = totalSeconds * 1000;
        return DateUtil.formatDuration(milliseconds);
    }

    /**
     * Consumes both down and up of left and right so the seek bar's own key handling does not also
     * move it; other keys and other actions return false and fall through. Repeated down events
     * from a held key reach the start methods, which ignore them while their loop is scheduled.
     */
    public final boolean handleArrowKey(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                this.startBackwardSeek();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.startForwardSeek();
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            this.stopSeeking();
            return true;
        }

        return false;
    }

    /**
     * Focus puts D-pad keys on the seek bar's key listener.
     */
    public void requestSeekFocus() {
        this.playSeekBar.requestFocus();
    }

    /**
     * Drops pending runs of both loops once the view leaves the window, so no further step or
     * final event fires after detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.handler.removeCallbacks(this.seekForwardRunnable);
        this.handler.removeCallbacks(this.seekBackwardRunnable);
    }

    /**
     * Passes this view's visibility value, not system UI flags, to the listener kept by the
     * overridden setOnSystemUiVisibilityChangeListener.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(this.systemUiVisibilityListener != null) {
            this.systemUiVisibilityListener.onSystemUiVisibilityChange(visibility);
        }

    }

    /**
     * Cancels nothing: the run already pending in the handler must still execute to send the final
     * onForceChangeTime. Clearing scheduled lets the next key down start a fresh seek.
     */
    public final void stopSeeking() {
        this.seekForwardRunnable.setStopped(true);
        this.seekBackwardRunnable.setStopped(true);
        this.seekForwardRunnable.setScheduled(false);
        this.seekBackwardRunnable.setScheduled(false);
    }

    /**
     * The scheduled check turns auto-repeated key downs into no-ops while this seek runs. Each
     * start reseeds progress from the seek bar and removes pending runs of both directions, so
     * switching direction drops the other loop's pending run and with it that loop's final event.
     * onKeySeekStart fires at once with the starting value; the first step follows 25 ms later.
     */
    public final void startForwardSeek() {
        if (this.seekForwardRunnable.isScheduled()) {
            return;
        }

        this.progress = this.playSeekBar.getProgress();
        this.seekForwardRunnable.setStopped(false);
        this.seekForwardRunnable.setScheduled(true);
        this.seekForwardRunnable.setHoldPosition(false);
        this.handler.removeCallbacks(this.seekBackwardRunnable);
        this.handler.removeCallbacks(this.seekForwardRunnable);
        this.handler.postDelayed(this.seekForwardRunnable, 25L);

        if(this.seekListener != null) {
            this.seekListener.onKeySeekStart(this.playSeekBar, this.progress);
        }
    }

    /**
     * Backward counterpart of startForwardSeek, with the same order of steps.
     */
    public final void startBackwardSeek() {
        if (this.seekBackwardRunnable.isScheduled()) {
            return;
        }

        this.progress = this.playSeekBar.getProgress();
        this.seekBackwardRunnable.setStopped(false);
        this.seekBackwardRunnable.setScheduled(true);
        this.seekBackwardRunnable.setHoldPosition(false);
        this.handler.removeCallbacks(this.seekForwardRunnable);
        this.handler.removeCallbacks(this.seekBackwardRunnable);
        this.handler.postDelayed(this.seekBackwardRunnable, 25L);

        if(this.seekListener != null) {
            this.seekListener.onKeySeekStart(this.playSeekBar, this.progress);
        }
    }

    /**
     * Both values go through formatTime, which treats them as seconds; updateProgress passes
     * seconds here.
     */
    public final void setTimeLabels(int currentMs, int durationMs) {
        this.setPlayTime(this.formatTime(currentMs));
        this.setDuration(this.formatTime(durationMs));
    }

    public void setCCVisible(int visible) {
        this.subtitleButton.setVisibility(visible);
    }

    /**
     * The "/ " prefix makes this label read as the second half of the time pair.
     */
    public void setDuration(String time) {
        if (this.durationTextView != null) {
            this.durationTextView.setText("/ " + time);
        }

    }

    public void setEnableSeekbarPlay() {
        this.playSeekBar.setEnabled(true);
    }

    public void setOnButtonVolumeClickListener(OnClickListener listener) {
        this.volumeButton.setOnClickListener(listener);
    }

    /**
     * Registers the listener for all three key seek events, not only the final one.
     */
    public void setOnForceChangeTimeListener(FooterPlayerLayout.OnKeySeekbarLRChangedListener listener) {
        this.seekListener = listener;
    }

    public void setOnMxPlayerClickListener(OnClickListener listener) {
        this.mxPlayerButton.setOnClickListener(listener);
    }

    public void setOnQualityClickListener(OnClickListener listener) {
        this.qualityButton.setOnClickListener(listener);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.playSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnSubTitleClickListener(OnClickListener listener) {
        this.subtitleButton.setOnClickListener(listener);
    }

    /**
     * Keeps the listener in a field instead of passing it to the View superclass, so it is called
     * only from onVisibilityChanged here.
     */
    @Override
    public void setOnSystemUiVisibilityChangeListener(OnSystemUiVisibilityChangeListener listener) {
        this.systemUiVisibilityListener = listener;
    }

    public void setOnVideoZoomClickListener(OnClickListener listener) {
        this.videoResizeButton.setOnClickListener(listener);
    }

    public void setOnVolumeSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.volumeSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setPlayTime(String time) {
        if (this.playTimeTextView != null) {
            this.playTimeTextView.setText(time);
        }

    }

    public void setQualityName(String name) {
        if (this.qualityButton != null) {
            this.qualityButton.setText(name);
        }

    }

    /**
     * A negative position or duration skips the update. Each value is cast to int and then divided
     * by 1000, so 65432 ms becomes 65, and the seek bar works in whole seconds. Posting to handler
     * runs the view changes on the handler's looper whatever thread calls this.
     */
    public void updateProgress(final long position, final long bufferedPosition, final long duration) {
        if (duration >= 0L && position >= 0L) {
            final int durationSec = (int)duration / 1000;
            final int positionSec = (int)position / 1000;
            final int bufferedPositionSec = (int)bufferedPosition / 1000;
            this.handler.post(new Runnable() {
                public void run() {
                    FooterPlayerLayout.this.setTimeLabels(positionSec, durationSec);
                    // setMax runs before setProgress so the new position is not clamped to an
                    // older, smaller max: with max 100 and a new 300 s duration, position 250
                    // would otherwise show as 100.
                    FooterPlayerLayout.this.playSeekBar.setMax(durationSec);
                    FooterPlayerLayout.this.playSeekBar.setProgress(positionSec);
                    FooterPlayerLayout.this.playSeekBar.setSecondaryProgress(bufferedPositionSec);
                }
            });
        }

    }

    /**
     * Max is set first so the new volume is not clamped to an older max.
     */
    public void updateVolume(int volume, int maxVolume) {
        this.volumeSeekBar.setMax(maxVolume);
        this.volumeSeekBar.setProgress(volume);
    }

    /**
     * Key seek callbacks: the start position, each 4-unit step while a key is held, and one final
     * value after key up.
     */
    public interface OnKeySeekbarLRChangedListener {
        void onKeySeekStart(SeekBar seekBar, int progress);

        void onKeySeekStep(SeekBar seekBar, int progress);

        void onForceChangeTime(SeekBar seekBar, int progress);
    }

    /**
     * Flags read by each run and set by the start and stop methods: stopped ends the loop at its
     * next run, scheduled blocks repeated starts, and holdPosition records that at least one step
     * ran. The private constructor limits subclasses to code inside FooterPlayerLayout.
     */
    public abstract class ChangeTimeRunnable implements Runnable {
        public boolean stopped = false;
        public boolean scheduled = false;
        public boolean holdPosition = false;

        private ChangeTimeRunnable() {
        }

        public boolean isHoldPosition() {
            return this.holdPosition;
        }

        public boolean isStopped() {
            return this.stopped;
        }

        public boolean isScheduled() {
            return this.scheduled;
        }

        public void setStopped(boolean stopped) {
            this.stopped = stopped;
        }

        public void setHoldPosition(boolean holdPosition) {
            this.holdPosition = holdPosition;
        }

        public void setScheduled(boolean scheduled) {
            this.scheduled = scheduled;
        }
    }
}
