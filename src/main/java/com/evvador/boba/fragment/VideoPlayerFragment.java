/*
 * Plays one link of a multi-part movie full screen: link, part and movie arrive as JSON arguments,
 * the presenter is asked to resolve the link, and it answers through the IPlayerView methods
 * implemented here, most of which hop to the UI thread before preparing an ExoPlayer instance on
 * the SurfaceView. Fields such as playbackPosition, seekable, seekPending, preparePending and
 * currentWindowIndex are shared between lifecycle callbacks, player events and user seeks.
 * preparePending gates preparation: initPlayer, prepareLink, switchToNextPart and errors set it,
 * and prepareMedia clears it. One Handler runs the delayed hiding of controls and the repeating
 * progress and subtitle loops. Player errors either hand the link to an external player app or ask
 * the presenter for the next part.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.evvador.boba.R;
import com.evvador.boba.application.BobaApplication;
import com.evvador.boba.core.dao.ConfigPlayerDao;
import com.evvador.boba.core.data.ConfigPlayerData;
import com.evvador.boba.core.fragment.LinkFragment;
import com.evvador.boba.core.fragment.SubTitleSettingsFragment;
import com.evvador.boba.core.fragment.TrackSelectionContentFragment;
import com.evvador.boba.core.fragment.VideoZoomFragment;
import com.evvador.boba.core.player.subtitle.SubTitleAsyntask;
import com.evvador.boba.core.player.subtitle.format.Caption;
import com.evvador.boba.core.player.subtitle.format.TimedTextObject;
import com.evvador.boba.core.presenter.IPlayerPresenter;
import com.evvador.boba.core.presenter.PlayerPresenterImpl;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.router.BaseRouter;
import com.evvador.boba.core.router.IPlayerRouter;
import com.evvador.boba.core.router.IVideoPlayerActivityCallback;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.ultility.LogUtil;
import com.evvador.boba.core.view.IPlayerView;
import com.evvador.boba.core.widget.FooterPlayerLayout;
import com.evvador.boba.core.widget.MidPlayerLayout;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.common.DialogManager;
import com.evvador.core.utility.StringUtil;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

public class VideoPlayerFragment extends Fragment implements IPlayerView, Player.EventListener, AudioCapabilitiesReceiver.Listener {
    /**
     * Used as the log tag and as the screen class name reported to analytics.
     */
    public static final String className = VideoPlayerFragment.class.getCanonicalName();
    /**
     * Shared by all instances, but createDataSourceFactory passes it on only when called with
     * true, and initPlayerState calls it with false.
     */
    public static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * One cookie store for the whole process; the static block sets its policy and initPlayerState
     * installs it as the default CookieHandler, so any java.net code that consults the default
     * handler sees these cookies.
     */
    public static final CookieManager cookieManager = new CookieManager();

    /**
     * Created in initPlayerState; the dialogs in showMxPlayerDialog and PlayerRouter need
     * initPlayerState to have run first.
     */
    public DialogManager dialogManager = null;
    public IPlayerRouter router;
    public IPlayerPresenter presenter;
    /**
     * ButterKnife binds this and the other annotated views and resources in onCreateView.
     * setFooterGravity moves this container between the top and the bottom of its FrameLayout.
     */
    @BindView(R.id.scroll)
    public View mWelcomeContainerView;
    @BindView(R.id.player_subtitle_bottom)
    public TextView mSubTitleBottom;
    @BindView(R.id.player_subtitle_bottom2)
    public TextView mSubTitleBottom2;
    @BindView(R.id.player_subtitle_top)
    public TextView mSubTitleTop;
    @BindView(R.id.player_subtitle_top2)
    public TextView mSubTitleTop2;
    @BindView(R.id.player_mid_layout)
    public MidPlayerLayout mMidPlayerLayout;
    @BindView(R.id.player_play_pause_button)
    public ImageButton mPlayPauseButton;
    @BindView(R.id.player_footer_layout)
    public FooterPlayerLayout mFooterLayout;
    @BindView(R.id.player_title)
    public TextView mTitleTextView;
    @BindView(R.id.player_title_wrap)
    public RelativeLayout mTitleWrap;
    @BindView(R.id.loading_wrap)
    public RelativeLayout mLoadingWrap;
    @BindView(R.id.loading_text)
    public TextView mLoadingText;
    @BindView(R.id.footer_welcome_text_view)
    public TextView mWelcomeTextView;
    @BindView(R.id.player_control_wrap)
    public LinearLayout mControlWrap;

    @BindDrawable(R.drawable.btn_play)
    public Drawable mPlayButton;
    @BindDrawable(R.drawable.btn_pause)
    public Drawable mPauseButton;

    @BindString(R.string.dialog_cancel)
    public String mDialogCancel;
    @BindString(R.string.dialog_watch_normal)
    public String mDialogWatchNormal;

    @BindString(R.string.connecting_to_server)
    public String mConnectingText;
    @BindString(R.string.buffering_data)
    public String mBufferingText;
    @BindString(R.string.notify_3d)
    public String mNotify3DString;
    @BindString(R.string.footer_player_introduce)
    public String mFooterPlayerIntroduce;
    @BindString(R.string.app_name)
    public String mAppName;
    @BindString(R.string.watch_movie)
    public String mWatchMovieLabel;
    @BindString(R.string.media_source_video)
    public String mMediaSourceVideoString;
    @BindString(R.string.media_source_audio)
    public String mMediaSourceAudioString;
    @BindString(R.string.media_source_text)
    public String mMediaSourceTextString;

    //Video render
    @BindView(R.id.surface_view)
    public SurfaceView mSurfaceView;

    @BindView(R.id.setting_fragment)
    public FrameLayout mSettingFrame;

    @BindView(R.id.source_info)
    public LinearLayout mSourceInfoWrap;

    //ADS
    @BindString(R.string.ads_details_video_id)
    public String mDetailsVideoAdsId;

    @BindString(R.string.ads_details_interstitial_id)
    public String mDetailsInterstitialAdsId;

    @BindString(R.string.ads_test_app_token)
    public String mTestToken;

    //Subtitle
    @BindView(R.id.subtitle_top_wrap)
    public LinearLayout mSubtitleTopWrap;

    @BindView(R.id.subtitle_bot_wrap)
    public LinearLayout mSubtitleBotWrap;

    @BindDimen(R.dimen.source_info_button_margin_right)
    public int mSourceInfoButtonMarginRight;

    /**
     * Point at either the top pair or the bottom pair of subtitle views, chosen from playerConfig
     * in initViews and switched again in onPositionChanged. Every caption and style update goes
     * through these two references.
     */
    public TextView primarySubtitleView;
    public TextView secondarySubtitleView;

    public FirebaseAnalytics analytics;

    public IVideoPlayerActivityCallback activityCallback;
    public BaseActivity baseActivity;
    public View rootView;
    public Handler handler;
    /**
     * Scratch window that onTimelineChanged fills in, so no new Window is allocated on each
     * timeline change.
     */
    public Timeline.Window timelineWindow;
    /**
     * The running subtitle download; onDestroy cancels it.
     */
    public SubTitleAsyntask subTitleTask;
    /**
     * Parsed captions read by subtitleUpdater; null until a download succeeds, and
     * resetSourceState clears it for each new source.
     */
    public TimedTextObject subTitleObject;
    public boolean subTitleLoaded;

    /**
     * Position of partItem within movieDetails.getParts(), found in onCreate. It stays null when
     * no match is found, and hasNextPart then treats it as 0.
     */
    public Integer partIndex = null;
    /**
     * Loaded from ConfigPlayerDao in initViews and saved back in onPause. initPlayer, bindFooter
     * and the zoom and subtitle settings all read it, so initViews must run before any of them.
     */
    public ConfigPlayerData playerConfig;

    /**
     * Set by seekAndPrepare and consumed once on the next STATE_READY, where the player seeks to
     * playbackPosition.
     */
    public boolean seekPending = false;
    public boolean muted = false;
    /**
     * False until the first loadLinkAndPlay, which is the only call that offers a saved position
     * to the activity instead of preparing at once.
     */
    public boolean hasLoadedLink = false;
    /**
     * Gate for prepareMedia: a prepare is done only while this is true, and prepareMedia clears
     * it. resumePlayback does nothing while it is true.
     */
    public boolean preparePending;

    /**
     * Counts subtitle downloads for the current source; loadSubTitle stops after three, and
     * resetSourceState starts the count again.
     */
    public int subTitleLoadAttempts = 0;
    /**
     * Time of the last STATE_ENDED handled by onPlaybackEnded, used to ignore a repeat within one
     * second.
     */
    public long lastSeekTime = 0;

    public AudioManager audioManager;

    public AudioCapabilitiesReceiver audioCapabilitiesReceiver;

    /**
     * Carried over a player rebuild: releasePlayer saves the player's value and initPlayer applies
     * it to the new player.
     */
    public boolean playWhenReady;

    public DataSource.Factory dataSourceFactory;

    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Whether a prepare keeps the current position. prepareMedia passes its negation as both reset
     * flags, and onTimelineChanged sets it to false for a dynamic last window.
     */
    public boolean seekable;

    /**
     * Saved by releasePlayer and restored by initPlayer when seekable is true. playbackPosition is
     * in milliseconds, or C.TIME_UNSET when the window could not be seeked.
     */
    public int currentWindowIndex;
    public long playbackPosition;

    public String linkUrl;
    public String subtitleUrl;
    public String mediaExtension;
    public String title;
    public LinkItem linkItem;
    public PartItem partItem;
    public MovieDetails movieDetails;

    /**
     * Last size reported by the player's video listener; zero until then, and the zoom code runs
     * only when both are positive, because the ratio math divides by videoWidth.
     */
    public int videoWidth, videoHeight;

    /**
     * Arguments are JSON strings under the same keys that onSaveInstanceState writes, so onCreate
     * reads fresh and restored state the same way.
     */
    public static VideoPlayerFragment newInstance(String link, String part, String movie) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();

        args.putString("LINK_INFO", link);
        args.putString("PART_INFO", part);
        args.putString("MOVIE", movie);

        fragment.setArguments(args);
        return fragment;
    }

    public View.OnClickListener qualityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Asks the presenter for its onCreate step again; the quality button has no other
            // handling here.
            presenter.onCreate();
        }
    };

    /**
     * The footer volume bar works directly in stream volume steps, so progress is written to the
     * music stream unchanged.
     */
    public SeekBar.OnSeekBarChangeListener volumeSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                cancelHideControls();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                // Reads the volume back instead of trusting progress, so muted and the mid-screen
                // indicator show the value the system actually applied.
                int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                muted = current == 0;
                if (mMidPlayerLayout != null) {
                    // While the mid layout shows the volume level, the play button is hidden;
                    // scheduleHideLoading then posts hideControlsRunnable to remove the indicator
                    // after five seconds.
                    mPlayPauseButton.setVisibility(View.GONE);
                    mMidPlayerLayout.setVolume(current, max);
                    scheduleHideLoading();
                }
                if (mFooterLayout != null) {
                    mFooterLayout.setVolumeMuted(muted);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the footer from hiding while the user drags the volume thumb;
            // onStopTrackingTouch arms the five-second hide again.
            cancelHideFooter();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scheduleHideControls();
        }
    };

    public View.OnClickListener muteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleMute();
        }
    };

    public View.OnClickListener zoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A link chooser left open in the footer is removed first, so it does not sit under
            // the zoom dialog.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (getChildFragmentManager().findFragmentByTag(LinkFragment.TAG) != null) {
                transaction.remove(getChildFragmentManager().findFragmentByTag(LinkFragment.TAG));
                transaction.commitAllowingStateLoss();
            }

            VideoZoomFragment fragment = new VideoZoomFragment();
            Bundle bundle = new Bundle();
            // The dialog receives the current mode so it can mark it; modes 0 to 3 are the cases
            // handled by resizeVideo.
            bundle.putInt("VIDEO_ZOOM", playerConfig.getVideoZoom());
            fragment.setArguments(bundle);
            fragment.setZoomListener(new VideoZoomFragment.OnVideoZoomSelectedListener() {
                @Override
                public void onZoomSelected(int mode) {
                    // Choosing the active mode changes nothing.
                    if (playerConfig.getVideoZoom() == mode) {
                        return;
                    }

                    playerConfig.setVideoZoom(mode);
                    // The mode is applied now only when the player is prepared and the video size
                    // is known. Otherwise the stored mode is picked up later, because
                    // onVideoSizeChanged reads playerConfig.getVideoZoom().
                    if (VideoPlayerFragment.this.preparePending == false && VideoPlayerFragment.this.player != null && videoWidth > 0 && videoHeight > 0) {
                        applyVideoZoom(mode, videoWidth, videoHeight);
                    }

                    mFooterLayout.setVideoResizeMode(mode);
                }
            });
            fragment.show(getChildFragmentManager(), VideoZoomFragment.TAG);

            // Starts the five-second timer that hides the footer behind the dialog.
            scheduleHideControls();
        }
    };

    /**
     * Progress is in whole seconds, while playbackPosition is in milliseconds, hence the factor of
     * 1000 below.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs on both user and programmatic changes, so the time label also follows the
            // periodic updates from progressUpdater.
            mFooterLayout.setPlayTime(mFooterLayout.formatTime(progress));
            if (fromUser) {
                // During a drag only the preview time in the mid layout moves; the real seek
                // happens in onStopTrackingTouch through resumePlayback.
                seekToPositionOnDrop(progress);
                scheduleHideControls();
                scheduleHideLoading();
                // Example: dragging to 95 stores 95 * 1000 = 95000 ms.
                playbackPosition = seekBar.getProgress() * 1000;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops progressUpdater while the thumb is held; otherwise its one-second refresh
            // would jump the thumb back to the playing position.
            cancelProgressUpdate();
            cancelHideFooter();
            cancelHideControls();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scheduleHideControls();
            scheduleHideLoading();
            playbackPosition = seekBar.getProgress() * 1000;
            // Seeks to the stored position and restarts progress updates. If preparePending is
            // still true this does nothing, and the stored value is used when a later prepare
            // runs.
            resumePlayback();
        }
    };

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Both values are in milliseconds; with no player, getDuration gives C.TIME_UNSET and
            // getCurrentPosition gives 0.
            long playTime = getDuration();
            long currentPlayTime = getCurrentPosition();
            if (player != null && mFooterLayout != null) {
                long bufferedPostion = getBufferedPosition();
                mFooterLayout.updateProgress(currentPlayTime, bufferedPostion, playTime);
            }
            // Reposts itself every second until cancelProgressUpdate removes it. Buffering, idle,
            // end of playback, a seek drag and onDestroy all remove it.
            handler.postDelayed(progressUpdater, 1000);
        }
    };

    public View.OnClickListener mxPlayerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Links whose note is one of the four listed values do not open in the external
            // player; every other note does.
            if (!linkItem.getNote().equals("GoogleDoc") && !linkItem.getNote().equals("GoogleDocRoundRobin") && !linkItem.getNote().equals("GoogleDrive") && !linkItem.getNote().equals("HDOnline.vn")) {
                launchPlayerAsync(linkUrl, subtitleUrl, title);
            }
        }
    };

    public View.OnClickListener subTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removes an open link chooser before showing the subtitle settings dialog.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (getChildFragmentManager().findFragmentByTag(LinkFragment.TAG) != null) {
                transaction.remove(getChildFragmentManager().findFragmentByTag(LinkFragment.TAG));
                transaction.commitAllowingStateLoss();
            }

            SubTitleSettingsFragment fragment = new SubTitleSettingsFragment();
            // The dialog is handed the live config object, and each listener below writes its
            // change both to the visible views and to playerConfig, which onPause persists.
            fragment.setPlayerData(playerConfig);
            fragment.setChangeListener(new SubTitleSettingsFragment.OnSubTitleChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    primarySubtitleView.setTextColor(color);
                    secondarySubtitleView.setTextColor(color);
                    playerConfig.setSubtitleColor(color);
                }

                @Override
                public void onPositionChanged(boolean bottom) {
                    playerConfig.setSubtitleBottom(bottom);
                    // Moves captions to the other pair of views and shows only that pair's
                    // wrapper, then copies color and size onto the new pair, because the two pairs
                    // are styled separately.
                    if (!bottom) {
                        primarySubtitleView = mSubTitleTop;
                        secondarySubtitleView = mSubTitleTop2;
                        mSubtitleBotWrap.setVisibility(View.GONE);
                        mSubtitleTopWrap.setVisibility(View.VISIBLE);
                    } else {
                        primarySubtitleView = mSubTitleBottom;
                        secondarySubtitleView = mSubTitleBottom2;
                        mSubtitleBotWrap.setVisibility(View.VISIBLE);
                        mSubtitleTopWrap.setVisibility(View.GONE);
                    }

                    primarySubtitleView.setTextColor(playerConfig.getSubtitleColor());
                    primarySubtitleView.setTextSize(playerConfig.getSubtitleSize());
                    secondarySubtitleView.setTextColor(playerConfig.getSubtitleColor());
                    secondarySubtitleView.setTextSize(playerConfig.getSubtitleSize());

                    // The side-by-side or single layout of setTitleLayout must be applied again to
                    // the newly chosen pair.
                    applySubtitleMode(linkItem);
                    // Also moves the welcome text to the edge away from the subtitles.
                    setFooterGravity(bottom);
                }

                @Override
                public void onSizeChanged(int size) {
                    playerConfig.setSubtitleSize(size);
                    primarySubtitleView.setTextSize(size);
                    secondarySubtitleView.setTextSize(size);
                }

                @Override
                public void onHideChanged(boolean hidden) {
                    // Hiding stops the subtitle loop and blanks both views. Showing restarts the
                    // loop through updateSubtitleVisibility, which also unhides the wrapper for
                    // the configured edge.
                    if (hidden) {
                        resetSubtitles();
                    } else {
                        updateSubtitleVisibility();
                    }
                }
            });
            fragment.show(getChildFragmentManager(), SubTitleSettingsFragment.TAG);

            scheduleHideControls();
        }
    };

    /**
     * Hides the mid-screen indicator; the play button comes back only when the footer is up and no
     * loading overlay is showing.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            mMidPlayerLayout.setVisibility(View.GONE);
            if (mFooterLayout.getVisibility() == View.VISIBLE && mLoadingWrap.getVisibility() != View.VISIBLE) {
                mPlayPauseButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * showFooter posts hideFooterAnimated, so running this hides the footer, title and play
     * button. scheduleHideControls posts it after five seconds.
     */
    public Runnable hideFooterRunnable = new Runnable() {
        @Override
        public void run() {
            showFooter();
        }
    };

    /**
     * Key-driven seeks replay the same start, step and stop calls that a touch drag makes, so keys
     * and touch share one seek path.
     */
    public FooterPlayerLayout.OnKeySeekbarLRChangedListener keySeekListener = new FooterPlayerLayout.OnKeySeekbarLRChangedListener() {
        @Override
        public void onKeySeekStart(SeekBar seekBar, int progress) {
            seekBar.setProgress(progress);
            seekBarListener.onStartTrackingTouch(seekBar);
        }

        @Override
        public void onKeySeekStep(SeekBar seekBar, int progress) {
            seekBar.setProgress(progress);
            seekBarListener.onProgressChanged(seekBar, progress, true);
        }

        @Override
        public void onForceChangeTime(SeekBar seekBar, int progress) {
            seekBar.setProgress(progress);
            seekBarListener.onStopTrackingTouch(seekBar);
        }
    };

    /**
     * Cues from the player are ignored; captions on screen come only from subtitleUpdater and
     * showCaption.
     */
    public TextOutput textOutput = new TextOutput() {
        @Override
        public void onCues(List<Cue> cues) {
        }
    };

    /**
     * Polls every 100 ms while playing. floorEntry picks the caption with the latest start at or
     * before the current time, and the caption is shown only while its end is still ahead.
     */
    public Runnable subtitleUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying() && subTitleObject != null) {
                int currentTime = Long.valueOf(getCurrentPosition()).intValue();
                // Example: a caption from 10000 to 12500 ms is shown at 11000 ms and cleared at
                // 13000 ms, unless a later caption has started by then.
                Map.Entry<Integer, Caption> nextCaptionEntry = subTitleObject.captions.floorEntry(currentTime);
                if (nextCaptionEntry != null) {
                    Caption currentCaption = nextCaptionEntry.getValue();
                    if (currentCaption != null) {
                        if (currentCaption.end.getMilliseconds() > currentTime) {
                            showCaption(currentCaption);
                        } else {
                            showCaption(null);
                        }
                    }
                }
            }

            // Reposts even when paused or with no captions, so the loop keeps running until
            // resetSubtitles, updateSubtitleVisibility or onDestroy removes it.
            handler.postDelayed(subtitleUpdater, 100);
        }
    };

    /**
     * onPlayerError fires this once and then sets the field to null, so only the first error that
     * reaches that point moves on to the next part.
     */
    public OnVideoPlayerError playerErrorCallback = new OnVideoPlayerError() {
        @Override
        public void onError(int source, int err) {
            presenter.playNextPart();
        }
    };

    /**
     * Both outcomes only hide the settings frame; the track choice itself is made inside
     * TrackSelectionContentFragment on the shared trackSelector.
     */
    public TrackSelectionContentFragment.OnTrackSelectionFragmentCallback trackSelectionCallback = new TrackSelectionContentFragment.OnTrackSelectionFragmentCallback() {
        @Override
        public void onClose() {
            hideSettingFrame();
        }

        @Override
        public void onTracksSelected(int tracks, int rendererId, int groupId) {
            hideSettingFrame();
        }
    };

    /**
     * Limited mode gives both subtitle views width 0 with weight 1, so they split the row in half
     * and both show the caption. Otherwise the primary view spans the row and the secondary one is
     * hidden.
     */
    private void setTitleLayout(boolean limited) {
        if (limited) {
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (primarySubtitleView != null) {
                primarySubtitleView.setLayoutParams(titleParams);
            }
            if (secondarySubtitleView != null) {
                secondarySubtitleView.setLayoutParams(titleParams);
                secondarySubtitleView.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            if (primarySubtitleView != null) {
                primarySubtitleView.setLayoutParams(titleParams);
            }
            if (secondarySubtitleView != null) {
                secondarySubtitleView.setLayoutParams(titleParams);
                secondarySubtitleView.setVisibility(View.GONE);
            }
        }
        if (primarySubtitleView != null) {
            primarySubtitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The format string takes the movie title and then the app name; the result is parsed as HTML
     * before display.
     */
    private void showWelcomeText(String title) {
        String welcome = String.format(mFooterPlayerIntroduce, title, mAppName);
        mWelcomeTextView.setText(Html.fromHtml(welcome));
        mWelcomeTextView.setVisibility(View.VISIBLE);
        // The animation listener hides the text again when it ends.
        animateWelcomeText(0);
    }

    /**
     * initViews and onPositionChanged pass whether subtitles sit at the bottom, so true places the
     * welcome text at the top, away from them.
     */
    public final void setFooterGravity(boolean top) {
        // Without a subtitle the welcome text always goes to the top
        if (!top && StringUtil.isNullOrBlankText(subtitleUrl)) {
            top = true;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mWelcomeContainerView.getLayoutParams();
        params.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
        mWelcomeContainerView.setLayoutParams(params);
    }

    private void showLinkChooser(List<LinkItem> linkList, int currentIndex) {
        LinkFragment fragment = new LinkFragment();
        // Picking an entry calls prepareLink, which keeps the current position and asks the
        // presenter to resolve the new link.
        fragment.setData(linkList, currentIndex, link -> prepareLink(link));
        showLinkFragment(fragment);
    }

    private void showMessage(String message) {
        showNotice(message);
    }

    public final void applySubtitleMode(LinkItem linkItem) {
        // getLimited() is a Boolean; Boolean.TRUE.equals treats null as not limited.
        if (linkItem != null && Boolean.TRUE.equals(linkItem.getLimited())) {
            setTitleLayoutAsync(true);
        } else {
            setTitleLayoutAsync(false);
        }
    }

    /**
     * Entry point after the presenter resolves a link: stores the source fields that later
     * prepares, rebuilds and the external player reuse, updates title, notices and analytics, then
     * either prepares or defers to the activity.
     */
    private void loadLinkAndPlay(String linkUrl, String subtitleUrl, String mediaExtension, String title, LinkItem linkItem) {
        this.linkUrl = linkUrl;
        this.subtitleUrl = subtitleUrl;
        this.mediaExtension = mediaExtension;
        this.title = title;

        mTitleTextView.setText(title);

        // Limited links also show the notice string in a toast.
        if (linkItem.getLimited() != null && linkItem.getLimited()) {
            showNotice(mNotify3DString);
        }

        applySubtitleMode(linkItem);
        if (this.title != null) {
            showWelcomeAsync(this.title);
        }

        trackScreen(mWatchMovieLabel + " - " + title);

        // Set only after applySubtitleMode, which uses the parameter, so earlier steps never read
        // the previous link.
        this.linkItem = linkItem;

        // The first load after creation with a saved position greater than 0 does not prepare
        // here; the activity callback gets the position and the title under DIALOG_TITLE.
        // seekWithPosition and restartPlaybackAsync are the entry points here that prepare
        // afterwards.
        if (playbackPosition > 0 && hasLoadedLink == false) {
            Bundle bundle = new Bundle();
            bundle.putString("DIALOG_TITLE", this.title);
            activityCallback.onPlayerPositionSaved(bundle, playbackPosition);
        } else {
            preparePlayer(linkUrl, subtitleUrl, mediaExtension);
        }

        hasLoadedLink = true;
    }

    public final void resetSourceState() {
        // Captions from the previous source are dropped at once; with a subtitle URL, a fresh
        // download starts with the attempt count back at zero.
        subTitleObject = null;
        if (!StringUtil.isNullOrBlankText(subtitleUrl)) {
            subTitleLoadAttempts = 0;
            loadSubTitle();
        }
        // Shows the current link's resolution on the quality button.
        mFooterLayout.setQualityName(linkItem.getResolution());

    }

    public void startNextPart() {
        // May be called off the UI thread, so the work is posted to it.
        baseActivity.runOnUiThread(() -> switchToNextPart());
    }

    private void switchToNextPart() {
        // Does nothing on the last part, or when movie details or parts are missing.
        if (!hasNextPart()) {
            return;
        }
        // Example: with four parts and partIndex 1, part 2 is selected and playback starts from 0.
        partIndex = partIndex + 1;
        playbackPosition = 0;
        partItem = (PartItem) movieDetails.getParts().get(partIndex);
        presenter.setPlayingItem(partItem, movieDetails);
        // Only the first link of the new part is requested; a part without links gets no download
        // here.
        if (partItem.getLinks() != null && partItem.getLinks().size() > 0) {
            linkItem = (LinkItem) partItem.getLinks().get(0);
            presenter.downloadLink(linkItem);
        }
        // preparePending lets the prepare that follows the resolved link go through, and seekable
        // false makes that prepare reset to the start instead of keeping the old part's position.
        preparePending = true;
        seekable = false;
    }

    /**
     * Clears the source fields so nothing from the previous media is replayed, decodes whichever
     * JSON strings are non-blank (blank ones keep the old objects), saves and releases the player,
     * and runs initPlayerState, which asks the presenter for linkItem again after 100 ms.
     */
    public void reloadMedia(String linkItem, String partItem, String movieItem) {
        Gson gson = new Gson();
        this.linkUrl = null;
        this.subtitleUrl = null;
        this.mediaExtension = null;
        this.title = null;

        if (!StringUtil.isNullOrBlankText(linkItem)) {
            this.linkItem = gson.fromJson(linkItem, LinkItem.class);
        }
        if (!StringUtil.isNullOrBlankText(partItem)) {
            this.partItem = gson.fromJson(partItem, PartItem.class);
        }
        if (!StringUtil.isNullOrBlankText(movieItem)) {
            this.movieDetails = gson.fromJson(movieItem, MovieDetails.class);
        }

        releasePlayer();
        initPlayerState();
        this.seekable = false;
    }

    public void seekWithPosition(final long position) {
        // Runs on the UI thread because it touches the player and views.
        baseActivity.runOnUiThread(() -> seekAndPrepare(position));
    }

    private void seekAndPrepare(long position) {
        // seekable true keeps the position through the prepare, and seekPending makes STATE_READY
        // seek to playbackPosition again once the source is ready.
        this.seekable = true;
        this.playbackPosition = position;
        seekPending = true;
        preparePlayer(linkUrl, subtitleUrl, mediaExtension);
    }

    private void prepareLink(LinkItem linkItem) {
        // Keeps the current position so the new link resumes where the old one was; preparePending
        // lets the prepare that follows the download run.
        preparePending = true;
        playbackPosition = getCurrentPosition();
        this.linkItem = linkItem;
        presenter.downloadLink(linkItem);
    }

    @Override
    public void updatePlaybackPosition(long pos) {
        playbackPosition = pos;
    }

    public void preparePlayer(final String linkUrl, final String subtitleUrl, final String mediaExtension) {
        // Callers may be on any thread; preparation always happens on the UI thread.
        baseActivity.runOnUiThread(() -> prepareMedia(linkUrl, subtitleUrl, mediaExtension));
    }

    private void prepareMedia(String linkUrl, String subtitleUrl, String mediaExtension) {
        // Each early return leaves preparePending unchanged, so a later call can still prepare.
        // They cover a blank link, nothing pending, a storage permission request for a local file,
        // and no player.
        if (StringUtil.isBlank(linkUrl)) {
            return;
        }
        if (!preparePending) {
            return;
        }
        Uri uri = Uri.parse(linkUrl);
        // ExoPlayer's helper returns true when it had to ask for storage permission for a local
        // file URI; preparation stops here in that case.
        if (Util.maybeRequestReadExternalStoragePermission(baseActivity, uri)) {
            return;
        }
        MediaSource mediaSource = buildMediaSource(linkUrl, subtitleUrl, uri, mediaExtension);
        if (player == null) {
            return;
        }
        // Both reset flags are the negation of seekable: a seekable source keeps its position and
        // state, and otherwise playback starts from the default position with fresh state.
        player.prepare(mediaSource, !seekable, !seekable);
        preparePending = false;
        // Refreshes the audio track buttons and restarts subtitle loading for the new source.
        baseActivity.runOnUiThread(() -> refreshPlayerUi());
    }

    private void refreshPlayerUi() {
        refreshSourceInfo();
        resetSourceState();
    }

    public void resumePlayback() {
        if (player == null) {
            return;
        }
        if (!preparePending) {
            try {
                // playbackPosition is in milliseconds; any of the three exceptions is printed and
                // the icon and progress updates still run.
                player.seekTo(playbackPosition);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            updatePlayPauseIcon();
            startProgressUpdate();
        }
    }

    private void seekToStart() {
        if (player != null) {
            player.seekTo(0);
        }
    }

    public void seekToStartOnUi() {
        baseActivity.runOnUiThread(() -> seekToStart());
    }

    /**
     * Opens the link in the package pkg with an ACTION_VIEW intent carrying the title and, when
     * present, a position and subtitle URIs, then finishes the host activity so the external app
     * takes over. When no app can handle the intent, the error is logged and the activity stays
     * open.
     */
    public void launchExternalPlayer(String pkg, String linkUrl, String subtitleUrl, String title, Long playbackPosition) {
        Intent i;
        try {
            i = new Intent(Intent.ACTION_VIEW);
            if (StringUtil.isBlank(linkUrl)) {
                return;
            }
            i.setDataAndType(Uri.parse(linkUrl), "video");
            i.setPackage(pkg);
            i.putExtra("title", title);
            // A position is sent only beyond one minute: 45000 ms is left out, while 90000 ms is
            // sent as a long.
            if (playbackPosition != null && playbackPosition > 60000L) {
                i.putExtra("position", (long) (playbackPosition));
            }
            if (!StringUtil.isEmpty(subtitleUrl)) {
                // The subtitle URL goes through BobaUtil.getSubtitleUrl and is sent as a
                // one-element Uri array.
                i.putExtra("subs", new Uri[]{Uri.parse(BobaUtil.getSubtitleUrl(subtitleUrl))});
            }

            startActivity(i);
            if (baseActivity != null) {
                baseActivity.finish();
            }
        } catch (ActivityNotFoundException e) {
            Log.e(className, e.getMessage());
        }
    }

    public final void initPlayerState() {
        // Needs baseActivity, presenter, partItem and movieDetails to be set, which is why
        // onActivityCreated assigns them first.
        dialogManager = new DialogManager(baseActivity);

        playWhenReady = true;

        // false means the shared bandwidth meter is not attached to this factory.
        dataSourceFactory = createDataSourceFactory(false);

        // Every delayed task in this class (hiding, progress, subtitles) goes through this
        // Handler, which is created on the calling thread.
        handler = new Handler();

        timelineWindow = new Timeline.Window();

        // The default is process-wide; it is replaced only when another handler is installed.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        mSurfaceView.requestFocus();
        presenter.setPlayingItem(partItem, movieDetails);

        // The link request starts 100 ms later instead of right away.
        handler.postDelayed(() -> startLinkPlaybackDelayed(), 100);
    }

    private void startLinkPlaybackDelayed() {
        presenter.downloadLink(linkItem);
    }

    @Override
    public void launchPlayerAsync(String linkUrl, String subtitleUrl, String title) {
        baseActivity.runOnUiThread(() -> launchPlayer(linkUrl, subtitleUrl, title));
    }

    /**
     * Shows the pause image while the player wants to play and the play image otherwise; the
     * player must exist, so this runs after initPlayer.
     */
    public final void updatePlayPauseIcon() {
        if (mPlayPauseButton == null) {
            return;
        }
        if (player.getPlayWhenReady()) {
            mPlayPauseButton.setImageDrawable(mPauseButton);
        } else {
            mPlayPauseButton.setImageDrawable(mPlayButton);
        }
    }

    private void launchPlayer(String linkUrl, String subtitleUrl, String title) {
        // Without the package from BobaUtil.getMxPlayerPackage, the user is offered a store page
        // instead of launching.
        String mxPackage = BobaUtil.getMxPlayerPackage(baseActivity);
        if (StringUtil.isNullOrBlankText(mxPackage)) {
            showMxPlayerDialog();
        } else {
            launchExternalPlayer(mxPackage, linkUrl, subtitleUrl, title, playbackPosition);
        }
    }

    public void showMxPlayerDialog() {
        // Both answers finish the host activity; confirming first opens the store page for the
        // player app.
        dialogManager.showTwinButtonAlert(getString(R.string.dialog_setup_mxplayer), getString(R.string.dialog_ok), getString(R.string.dialog_cancel),
                true, true,
                new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                    @Override
                    public void onConfirm(boolean isCancel) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                        if (baseActivity != null) {
                            baseActivity.finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (baseActivity != null) {
                            baseActivity.finish();
                        }
                    }
                });
    }

    @Override
    public void trackScreen(String screenName) {
        analytics.setCurrentScreen(baseActivity, screenName, VideoPlayerFragment.class.getCanonicalName());
    }

    /**
     * Router handed to the presenter. playVideo shows a two-button dialog with the link text as
     * its message; confirming closes the activity through BaseRouter.closeActivity.
     */
    public class PlayerRouter extends BaseRouter implements IPlayerRouter {
        public PlayerRouter(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void playVideo(String link) {
            // For links with this note value, the cancel button is relabelled to watch normally
            // and plays the link through the presenter; for all others, cancel finishes the
            // activity.
            boolean fromFshare = false;
            if (linkItem != null && "Fshare.vn".equals(linkItem.getNote())) {
                fromFshare = true;
            }
            String mButtonCancel = fromFshare ? mDialogWatchNormal : mDialogCancel;
            final boolean finalFromFshare = fromFshare;
            dialogManager.showTwinButtonAlert(link,
                    VideoPlayerFragment.this.getString(R.string.active_vip),
                    mButtonCancel, true, true,
                    new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                        @Override
                        public void onConfirm(boolean isCancel) {
                            PlayerRouter.this.closeActivity();
                        }

                        @Override
                        public void onCancel() {
                            if (finalFromFshare) {
                                presenter.playLink(linkItem);
                            } else {
                                VideoPlayerFragment.this.baseActivity.finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void showLinkChooserAsync(final List<LinkItem> linkList, final int currentIndex) {
        baseActivity.runOnUiThread(() -> showLinkChooser(linkList, currentIndex));
    }

    public void setTitleLayoutAsync(final boolean newLayout) {
        baseActivity.runOnUiThread(() -> setTitleLayout(newLayout));
    }

    public final void showWelcomeAsync(final String title) {
        baseActivity.runOnUiThread(() -> showWelcomeText(title));
    }

    @Override
    public void showMessageAsync(final String message) {
        baseActivity.runOnUiThread(() -> showMessage(message));
    }

    public final void showNotice(final String message) {
        baseActivity.runOnUiThread(() -> showToast(message));
    }

    @Override
    public void loadLinkAndPlayAsync(String linkUrl, String mediaExtension, String title, String subtitleUrl, LinkItem linkItem) {
        baseActivity.runOnUiThread(() -> loadLinkAndPlay(linkUrl, subtitleUrl, mediaExtension, title, linkItem));
    }

    @Override
    public void hideLoadingShowControlsAsync() {
        baseActivity.runOnUiThread(() -> hideLoadingShowControls());
    }

    private void hideLoadingShowControls() {
        // Play button returns only when the footer is up and the mid-screen indicator is gone.
        mLoadingWrap.setVisibility(View.GONE);
        if (mFooterLayout.getVisibility() == View.VISIBLE && mMidPlayerLayout.getVisibility() != View.VISIBLE) {
            mPlayPauseButton.setVisibility(View.VISIBLE);
        }
    }

    private void showToast(String message) {
        Toast.makeText(baseActivity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * C.TIME_UNSET when there is no player, which onPlaybackEnded's non-zero check does not filter
     * out.
     */
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return C.TIME_UNSET;
    }

    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    public final DataSource.Factory createDataSourceFactory(boolean useBandwidthMeter) {
        // The data source factory comes from the application, with the shared bandwidth meter or
        // none.
        return ((BobaApplication) baseActivity.getApplication()).createDataSourceFactory(
                useBandwidthMeter ? bandwidthMeter : null);
    }

    public void showBufferingAsync() {
        baseActivity.runOnUiThread(() -> showBuffering());
    }

    private void showBuffering() {
        // The label is set directly, and the overlay is shown through a further UI-thread post.
        mLoadingText.setText(mBufferingText);
        showLoadingAsync();
    }

    @Override
    public void showConnectingAsync() {
        baseActivity.runOnUiThread(() -> showConnecting());
    }

    private void showConnecting() {
        mLoadingText.setText(mConnectingText);
        showLoadingAsync();
    }

    static {
        // Cookies are accepted only from the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A fresh fragment has no saved state, so its arguments are read instead; both use the
        // same three JSON keys.
        if (savedInstanceState == null) {
            savedInstanceState = args;
        }
        String link = savedInstanceState.getString("LINK_INFO");
        String part = savedInstanceState.getString("PART_INFO");
        String movie = savedInstanceState.getString("MOVIE");
        // Text and audio track selection prefer the "vi" language code; initPlayer applies these
        // parameters to each new track selector.
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder()
                .setPreferredTextLanguage("vi")
                .setPreferredAudioLanguage("vi")
                .build();
        Gson gson = new Gson();
        if (!StringUtil.isNullOrBlankText(link)) {
            linkItem = gson.fromJson(link, LinkItem.class);
        }
        if (!StringUtil.isNullOrBlankText(part)) {
            partItem = gson.fromJson(part, PartItem.class);
        }
        if (!StringUtil.isNullOrBlankText(movie)) {
            movieDetails = gson.fromJson(movie, MovieDetails.class);
            // Finds partIndex by matching part indexes and returns from onCreate on the first
            // match. Example: parts with indexes 1, 2, 3 and a part index of 2 give partIndex 1.
            if (movieDetails.getParts() != null && partItem != null) {
                for (int i = 0; i < movieDetails.getParts().size(); i++) {
                    if (((PartItem) movieDetails.getParts().get(i)).getIndex().equals(partItem.getIndex())) {
                        partIndex = i;
                        return;
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds all annotated fields here, so they are usable only after this point.
        rootView = inflater.inflate(R.layout.fragment_video_player, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a BaseActivity that also implements
        // IVideoPlayerActivityCallback, or these casts throw.
        baseActivity = (BaseActivity) getActivity();
        analytics = FirebaseAnalytics.getInstance(baseActivity);
        activityCallback = (IVideoPlayerActivityCallback) getActivity();
        router = new PlayerRouter(baseActivity);
        BobaApplication app = ((BobaApplication) baseActivity.getApplication());
        // The presenter gets both the regular and the no-redirect HTTP client from the
        // application.
        presenter = new PlayerPresenterImpl(baseActivity, this, router, app.getClient(), app.getNoRedirectClient());

        // Order matters: initPlayerState needs the presenter, initViews loads playerConfig, and
        // bindFooter reads playerConfig and audioManager set by initViews. initPlayer runs only
        // later in onStart or onResume.
        initPlayerState();
        setUpHook();
        initViews();
        bindFooter();

        // When audio output capabilities change, onAudioCapabilitiesChanged rebuilds the player;
        // onDestroy unregisters this receiver.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(baseActivity.getApplicationContext(), this);
        audioCapabilitiesReceiver.register();
    }

    public final void setUpHook() {

    }

    public final void initViews() {
        // Hardware volume keys then control the music stream, the same stream the swipes and bars
        // change.
        baseActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager = (AudioManager) getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        rootView.setOnTouchListener(new View.OnTouchListener() {

            // Gesture state for one touch: the last Y used for a volume step, and whether any step
            // happened.
            private boolean tracking = false;
            private float lastY;
            private boolean moved = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getRawY();
                        tracking = true;
                        moved = false;

                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Vertical swipes change the volume
                        float delta = lastY - event.getRawY();
                        // Each move of more than 20 px since the last step changes the volume by
                        // one, and lastY is reset; a 65 px swipe thus gives three steps.
                        if (tracking && Math.abs(delta) > 20) {
                            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // Moving down lowers the volume and moving up raises it, since delta
                            // is old Y minus new Y.
                            if (delta < 0) {
                                currentVolume--;
                            } else {
                                currentVolume++;
                            }
                            setVolume(currentVolume, false);
                            lastY = event.getRawY();
                            moved = true;
                        }

                        return true;

                    case MotionEvent.ACTION_UP:
                        // A tap with no volume step toggles the footer; after a swipe, the volume
                        // indicator is hidden five seconds later.
                        if (!moved) {
                            mMidPlayerLayout.setVisibility(View.GONE);
                            toggleControls();
                        } else {
                            handler.postDelayed(hideControlsRunnable, 5000);
                        }
                        return true;
                }

                return false;
            }
        });

        playerConfig = ConfigPlayerDao.load(baseActivity);
        // Subtitle views are picked and styled from the saved config before any caption arrives.
        if (!playerConfig.isSubtitleBottom()) {
            primarySubtitleView = mSubTitleTop;
            secondarySubtitleView = mSubTitleTop2;
        } else {
            primarySubtitleView = mSubTitleBottom;
            secondarySubtitleView = mSubTitleBottom2;
        }

        muted = playerConfig.isMuted();
        primarySubtitleView.setTextColor(playerConfig.getSubtitleColor());
        primarySubtitleView.setTextSize(playerConfig.getSubtitleSize());
        secondarySubtitleView.setTextColor(playerConfig.getSubtitleColor());
        secondarySubtitleView.setTextSize(playerConfig.getSubtitleSize());
        setFooterGravity(playerConfig.isSubtitleBottom());
    }

    public final void toggleControls() {
        // With the footer up, showFooter hides it; otherwise it fades in and schedules its own
        // hide.
        if (mFooterLayout.getVisibility() == View.VISIBLE) {
            showFooter();
        } else {
            showFooterAnimated();
        }
    }

    /**
     * Wires the footer widgets to the listener fields and initialises them from the audio stream
     * and playerConfig.
     */
    public final void bindFooter() {
        mFooterLayout.setOnSeekBarChangeListener(seekBarListener);
        mFooterLayout.setOnSubTitleClickListener(subTitleClickListener);
        mFooterLayout.setOnMxPlayerClickListener(mxPlayerClickListener);
        mFooterLayout.setOnVideoZoomClickListener(zoomClickListener);
        mFooterLayout.setOnVolumeSeekBarChangeListener(volumeSeekListener);
        // Called from onActivityCreated before loadLinkAndPlay sets subtitleUrl, so the CC button
        // starts hidden; updateSubtitleVisibility shows it once a subtitle file loads.
        if (StringUtil.isNullOrBlankText(this.subtitleUrl)) {
            mFooterLayout.setCCVisible(View.INVISIBLE);
        }
        mFooterLayout.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mFooterLayout.requestSeekFocus();
        mFooterLayout.setVolumeMuted(muted);
        mFooterLayout.setVideoResizeMode(playerConfig.getVideoZoom());

        if (qualityClickListener != null) {
            mFooterLayout.setOnQualityClickListener(qualityClickListener);
        }

        if (muteClickListener != null) {
            mFooterLayout.setOnButtonVolumeClickListener(muteClickListener);
        }

        // Touching the footer holds it open, and lifting the finger restarts the five-second hide.
        mFooterLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelHideFooter();

                        return true;
                    case MotionEvent.ACTION_UP:
                        scheduleHideControls();

                        return true;
                    default:
                        return false;
                }
            }
        });

        mFooterLayout.setQualityName(linkItem.getResolution());

        mFooterLayout.setOnForceChangeTimeListener(keySeekListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API levels above 23 the player lives from onStart to onStop, and on 23 and below from
        // onResume to onPause.
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also creates the player on resume when it is missing for any other reason.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer();
        }
        updatePlayPauseIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves progress and the config before any release, while the player still reports the
        // position.
        saveWatchPosition();
        ConfigPlayerDao.save(baseActivity, playerConfig);
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same JSON keys that onCreate reads, so a recreated fragment decodes its
        // objects again.
        Gson gson = new Gson();
        if (linkItem != null) {
            outState.putString("LINK_INFO", gson.toJson(linkItem));
        }
        if (partItem != null) {
            outState.putString("PART_INFO", gson.toJson(partItem));
        }
        if (movieDetails != null) {
            outState.putString("MOVIE", gson.toJson(movieDetails));
        }
    }

    /**
     * Despite the name, this posts hideFooterAnimated, so calling it hides the footer, title and
     * play button.
     */
    public final void showFooter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideFooterAnimated();
            }
        });
    }

    public final void showFooterAnimated() {
        showFooterAnimated(true);
    }

    public final void showFooterAnimated(boolean shouldHide) {
        // Runs on the UI thread; with shouldHide, the footer hides itself again after five
        // seconds.
        baseActivity.runOnUiThread(() -> showControlsAnimated(shouldHide));
    }

    private void showControlsAnimated(boolean shouldHide) {
        Activity activity = getActivity();
        // Skips the animation once the fragment is detached from its activity.
        if (activity == null) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
        mFooterLayout.startAnimation(anim);
        mFooterLayout.setVisibility(View.VISIBLE);

        mTitleWrap.startAnimation(anim);
        mTitleWrap.setVisibility(View.VISIBLE);
        // Focus goes to the play button when it can show, otherwise to the seek bar, so key
        // navigation always has a target.
        if (mLoadingWrap.getVisibility() != View.VISIBLE && mMidPlayerLayout.getVisibility() != View.VISIBLE) {
            mPlayPauseButton.setVisibility(View.VISIBLE);
            mPlayPauseButton.requestFocus();
        } else {
            mPlayPauseButton.setVisibility(View.GONE);
            mFooterLayout.requestSeekFocus();
        }

        // Showing the controls closes any open link chooser.
        removeLinkFragment();
        if (shouldHide) {
            scheduleHideControls();
        }
    }

    private void hideFooterAnimated() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_out);
        mFooterLayout.startAnimation(anim);
        mFooterLayout.setVisibility(View.GONE);

        mTitleWrap.startAnimation(anim);
        // The title wrap becomes INVISIBLE, so it keeps its space, while the footer becomes GONE.
        mTitleWrap.setVisibility(View.INVISIBLE);
        mPlayPauseButton.setVisibility(View.GONE);
    }

    public boolean isFooterVisible() {
        return mFooterLayout.getVisibility() == View.VISIBLE;
    }

    public boolean handleBackPress() {
        // When the footer is hidden, this shows it and returns false; when it is already up, it
        // returns true.
        if (mFooterLayout.getVisibility() != View.VISIBLE) {
            mMidPlayerLayout.setVisibility(View.GONE);
            showFooterAnimated(true);
            return false;
        } else {
            return true;
        }
    }

    public final void scheduleHideLoading() {
        // Restarts the five-second timer for hideControlsRunnable, which hides the mid-screen
        // indicator.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000);
    }

    public void scheduleHideControls() {
        // Restarts the five-second timer for hideFooterRunnable, which hides the footer.
        handler.removeCallbacks(hideFooterRunnable);
        handler.postDelayed(hideFooterRunnable, 5000);
    }

    public final void cancelHideControls() {
        handler.removeCallbacks(hideControlsRunnable);
    }

    public final void cancelHideFooter() {
        handler.removeCallbacks(hideFooterRunnable);
    }

    public final void seekToPositionOnDrop(int progress) {
        // Shows the dragged time in the mid layout in place of the play button.
        mPlayPauseButton.setVisibility(View.GONE);
        mMidPlayerLayout.setTimePlayWhenDrop(progress);
    }

    public void toggleMute() {
        // Unmuting restores the volume saved at mute time; muting saves the current volume and
        // sets 0. setVolume updates muted first, so the config stores the new state.
        if (muted) {
            setVolume(playerConfig.getVolumeValue(), false);
            playerConfig.setMuted(muted);
        } else {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            playerConfig.setVolumeValue(volume);
            setVolume(0, false);
            playerConfig.setMuted(muted);
        }
    }

    public void setVolume(int volume, boolean hideControls) {
        cancelHideControls();
        // -1 skips the write but still counts as muted. Example: swiping down at volume 0 gives
        // -1, so the system volume is left alone and muted becomes true.
        if (volume != -1) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }

        muted = volume <= 0;
        if (audioManager != null) {
            // The displays use the stream value read back from the system, not the requested one.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (mFooterLayout != null) {
                mFooterLayout.updateVolume(volume, max);
                mFooterLayout.setVolumeMuted(muted);
            }
            if (mMidPlayerLayout != null) {
                mPlayPauseButton.setVisibility(View.GONE);

                mMidPlayerLayout.setVolume(volume, max);
                if (hideControls) {
                    scheduleHideLoading();
                }
            }
        }
    }

    public int getCurrentVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // -1 means the audio manager is not set up yet.
        return -1;
    }

    public final void saveWatchPosition() {
        long watchPosition = getCurrentPosition();
        // A zero position, also given when there is no player, is not saved.
        if (watchPosition == 0) {
            return;
        }
        presenter.saveProgress(partItem.getIndex(), watchPosition);
    }

    @Override
    public void onDestroy() {
        // Order matters: the receiver and progress loop stop before the player is released, and
        // the subtitle task and loop are cancelled before the fragment goes away.
        audioCapabilitiesReceiver.unregister();
        cancelProgressUpdate();
        releasePlayer();

        if (subTitleTask != null) {
            subTitleTask.cancel(true);
            subTitleTask = null;
        }
        if (subtitleUpdater != null) {
            handler.removeCallbacks(subtitleUpdater);
        }
        super.onDestroy();
    }

    private void showLoading() {
        mLoadingWrap.setVisibility(View.VISIBLE);
        mPlayPauseButton.setVisibility(View.GONE);
    }

    public void showLoadingAsync() {
        baseActivity.runOnUiThread(this::showLoading);
    }

    public void showLinkFragment(LinkFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Toggles the chooser: the first call shows it and keeps the footer up, and a second call
        // removes it and restarts the hide timer.
        if (getChildFragmentManager().findFragmentByTag(LinkFragment.TAG) == null) {
            transaction.replace(R.id.footer_quality_fragment, fragment, LinkFragment.TAG);
            transaction.commitAllowingStateLoss();
            // Focus leaves the quality button so keys reach the chooser.
            rootView.findViewById(R.id.footer_quality_button).clearFocus();
            cancelHideFooter();
        } else {
            transaction.remove(getChildFragmentManager().findFragmentByTag(LinkFragment.TAG));
            transaction.commitAllowingStateLoss();
            scheduleHideControls();
        }
    }

    public final void removeLinkFragment() {
        // The transaction is committed only when a chooser is actually removed.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        boolean remove = false;
        if (getChildFragmentManager().findFragmentByTag(LinkFragment.TAG) != null) {
            transaction.remove(getChildFragmentManager().findFragmentByTag(LinkFragment.TAG));
            remove = true;
        }

        if (remove) {
            transaction.commitAllowingStateLoss();
        }
    }

    public final void hideSettingFrame() {
        mSettingFrame.setVisibility(View.INVISIBLE);
    }

    public final void showSettingFrame() {
        mSettingFrame.setVisibility(View.VISIBLE);
    }

    public final void animateWelcomeText(int leftMargin) {
        // Slides the welcome text across once. When it ends, the text hides, the title fades back
        // in if the footer is up, and the presenter's onResume is called.
        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.trans_left_to_right);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mWelcomeTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mWelcomeTextView.setVisibility(View.GONE);
                if (mFooterLayout.getVisibility() == View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), android.R.anim.fade_in);
                    mTitleWrap.setVisibility(View.VISIBLE);
                    mTitleWrap.startAnimation(anim);
                }
                presenter.onResume();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                mWelcomeTextView.setVisibility(View.VISIBLE);
            }
        });
        mWelcomeTextView.setAnimation(anim);
    }

    public final Rect getVideoRect() {
        // Display size plus status bar and action bar heights. Example: a 1920x1032 display with a
        // 48 px status bar and no action bar gives a 1920x1080 rect.
        Display display = baseActivity.getWindowManager().getDefaultDisplay();
        Point videoWindowSize = new Point();
        display.getSize(videoWindowSize);
        Rect rect = new Rect();
        rect.set(0, 0, videoWindowSize.x, videoWindowSize.y + getStatusBarHeight(baseActivity.getApplicationContext()) + getActionBarHeight(baseActivity.getApplicationContext()));
        return rect;
    }

    public final void applyVideoZoom(int zoomMode, int videoWidth, int videoHeight) {
        baseActivity.runOnUiThread(() -> resizeVideo(zoomMode, videoWidth, videoHeight));
    }

    private void resizeVideo(int zoomMode, int videoWidth, int videoHeight) {
        // Modes: 0 fit inside, 1 stretch to fill, 2 fit height, 3 fit width; any other value
        // leaves the surface as it is.
        switch (zoomMode) {
            case 0:
                fitVideoInside(videoWidth, videoHeight);
                break;
            case 1:
                fillVideoSurface(videoWidth, videoHeight);
                break;
            case 2:
                fitVideoToHeight(videoWidth, videoHeight);
                break;
            case 3:
                fitVideoToWidth(videoWidth, videoHeight);
                break;
        }
    }

    public final void fitVideoToHeight(int videoWidth, int videoHeight) {
        Rect rect = getVideoRect();
        int width = rect.width();
        int height = rect.height();
        // Width follows the height through the video's aspect ratio. Example: a 1280x720 video has
        // ratio 0.5625, so a height of 1080 gives width 1080 / 0.5625 = 1920.
        double ratio = (double) videoHeight / videoWidth;
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = (int) (height / ratio);
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceView.invalidate();
        mSurfaceView.requestLayout();
    }

    public final void fitVideoInside(int videoWidth, int videoHeight) {
        Rect rect = getVideoRect();
        int width = rect.width();
        int height = rect.height();

        double ratio = (double) videoHeight / videoWidth;
        // The height comes from the full width and is capped at the rect height. Example: width
        // 1920 with ratio 0.5625 gives 1080; with ratio 0.75 it gives 1440, which is capped to a
        // 1080 rect height.
        int newHeight = (int) (width * ratio);
        if (height <= newHeight) {
            newHeight = height;
        }
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        layoutParams.height = newHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceView.invalidate();
        mSurfaceView.requestLayout();
    }

    public final void fillVideoSurface(int videoWidth, int videoHeight) {
        Rect rect = getVideoRect();
        int width = rect.width();
        int height = rect.height();
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        // Uses the rect size exactly, so the aspect ratio is ignored.
        layoutParams.width = width;
        layoutParams.height = height;
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceView.invalidate();
        mSurfaceView.requestLayout();
    }

    public final void fitVideoToWidth(int videoWidth, int videoHeight) {
        Rect rect = getVideoRect();
        int width = rect.width();
        int height = rect.height();
        double ratio = (double) videoHeight / videoWidth;
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        layoutParams.width = width;
        // Height follows the full width; a 1920 width at ratio 0.75 gives 1440, which may exceed
        // the rect.
        layoutParams.height = (int) (width * ratio);
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceView.invalidate();
        mSurfaceView.requestLayout();
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's action bar size in pixels, or 0 when the theme does not define it.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        } else {
            return 0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status bar dimension by name, or 0 when it does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public final void startProgressUpdate() {
        // Removing first ensures only one progress loop is queued.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 1000);
    }

    public final void cancelProgressUpdate() {
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // With a player, releasePlayer saves its state and initPlayer builds a new one that
        // restores it.
        if (player == null) {
            return;
        }
        releasePlayer();
        initPlayer();
    }

    public final void initPlayer() {
        // Builds a new track selector for each player with the saved preferred-language
        // parameters.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(baseActivity);
        PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
        priorityTaskManager.add(100);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // With pass-through on, extension renderers are enabled after the built-in ones; otherwise
        // they are preferred over the built-in ones.
        if (playerConfig.isPassThrough()) {
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        } else {
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        }
        // The larger buffer aims for at least 100 s ahead, with no upper limit in time, needs 15 s
        // before starting or resuming, and keeps 100 s behind the playhead; time limits win over
        // the byte target.
        if (playerConfig.isIncreaseBuffer()) {
            loadControl = new DefaultLoadControl.Builder()
                    .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE, 100))
                    .setBufferDurationsMs(100000, Integer.MAX_VALUE, 15000, 15000)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .setTargetBufferBytes(C.DEFAULT_BUFFER_SEGMENT_SIZE)
                    .setBackBuffer(100000, true).build();
        }
        player = new SimpleExoPlayer.Builder(baseActivity, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.addListener(this);
        player.setVideoSurfaceView(mSurfaceView);
        player.addTextOutput(textOutput);
        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                videoWidth = width;
                videoHeight = height;
                // Applies the saved zoom once the video has a real size.
                if (videoWidth > 0 && videoHeight > 0) {
                    applyVideoZoom(playerConfig.getVideoZoom(), videoWidth, videoHeight);
                }
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }
        });
        // Restores the position saved by releasePlayer; TIME_UNSET means the old window was not
        // seekable, so the default position is used.
        if (seekable) {
            if (playbackPosition != C.TIME_UNSET) {
                player.seekTo(currentWindowIndex, playbackPosition);
            } else {
                player.seekToDefaultPosition(currentWindowIndex);
            }
        }
        player.setPlayWhenReady(playWhenReady);
        // A fresh player needs a prepare, and this reopens the gate in prepareMedia.
        preparePending = true;
        // When a link is already known, for example after a lifecycle rebuild, it goes through
        // loadLinkAndPlay again. hasLoadedLink is then true, so it prepares at once.
        if (!StringUtil.isBlank(linkUrl)) {
            loadLinkAndPlayAsync(linkUrl, mediaExtension, title, subtitleUrl, linkItem);
        }

        mFooterLayout.setEnableSeekbarPlay();

    }

    @OnClick(2131296833)
    public void playOrPauseVideo() {
        // Flips between play and pause, updates the icon, and keeps the footer up for five more
        // seconds.
        cancelHideFooter();
        if (player == null) {
            return;
        }
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else {
            player.setPlayWhenReady(true);
        }
        updatePlayPauseIcon();
        scheduleHideControls();
    }

    /**
     * Saves play intent, window and position so initPlayer can restore them, then releases the
     * player and drops it and its track selector.
     */
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            currentWindowIndex = player.getCurrentWindowIndex();
            // A negative position is stored as 0; for a window that cannot be seeked, C.TIME_UNSET
            // is stored.
            playbackPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                    : C.TIME_UNSET;
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    // Player.EventListener implementation

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                // Buffering shows the overlay and pauses the progress loop; idle hides the overlay
                // and stops the loop.
                showBufferingAsync();
                cancelProgressUpdate();
                break;
            case Player.STATE_IDLE:
                cancelProgressUpdate();
                hideLoadingShowControlsAsync();
                break;
            case Player.STATE_READY:
                hideLoadingShowControlsAsync();
                startProgressUpdate();
                onPlaybackReadyHook();
                // showFooter hides the footer once playback is ready.
                showFooter();
                // Finishes a seekWithPosition: the position is applied once the source is ready,
                // then the flag clears.
                if (seekPending) {
                    if (player != null) {
                        player.seekTo(playbackPosition);
                    }
                    seekPending = false;
                }
                break;
            case Player.STATE_ENDED:
                onPlaybackEnded();
                break;
        }
        // Audio track buttons are rebuilt after every state change.
        baseActivity.runOnUiThread(() -> refreshSourceInfoAsync());
    }

    private void refreshSourceInfoAsync() {
        refreshSourceInfo();
    }

    public final void onPlaybackReadyHook()
    {
    }

    public void onPlaybackEnded()
    {
        // Shows the controls and stops progress updates, then acts only if no other end was
        // handled within the last second.
        showFooterAnimated();
        cancelProgressUpdate();
        long now = System.currentTimeMillis();
        if (now - lastSeekTime < 1000) {
            lastSeekTime = now;
            return;
        }
        lastSeekTime = now;

        // Offers the next part only when the remaining time is at most two minutes. At a normal
        // end it is near 0, so e.g. 3600000 - 3600000 = 0 passes.
        if (getDuration() != 0 && getDuration() - getCurrentPosition() <= 2 * 60 * 1000) {
            promptNextPart();
        }
    }

    public final void promptNextPart() {
        // Without a callback or a next part, the activity simply finishes.
        if (activityCallback == null || !hasNextPart()) {
            baseActivity.finish();
            return;
        }
        int index = partIndex + 1;
        PartItem nextPartItem = (PartItem) movieDetails.getParts().get(index);
        // The next part's label is built from movie title, name, a fixed part label with the part
        // name, and, if it has links, the first link's resolution; the activity callback receives
        // it.
        String title = movieDetails.getTitle() + " - " + movieDetails.getName();
        title += " - Tập " + nextPartItem.getName();
        if (nextPartItem.getLinks() != null && nextPartItem.getLinks().size() > 0) {
            title += " - " + ((LinkItem) nextPartItem.getLinks().get(0)).getResolution();
        }
        activityCallback.onPlayerVideoChanged(title);
    }

    public final boolean hasNextPart() {
        // Also fixes partIndex at 0 when onCreate never matched a part.
        if (partIndex == null) {
            partIndex = 0;
        }
        // Example: with three parts, indexes 0 and 1 have a next part and index 2 does not; a
        // single part never does.
        return movieDetails != null
                && movieDetails.getParts() != null
                && movieDetails.getParts().size() > 1
                && partIndex < movieDetails.getParts().size() - 1;
    }

    public void restartPlaybackAsync() {
        baseActivity.runOnUiThread(() -> restartPlayback());
    }

    private void restartPlayback() {
        // seekable true keeps the zeroed position through prepare, so playback restarts at the
        // beginning.
        seekable = true;
        playbackPosition = 0;
        preparePlayer(linkUrl, subtitleUrl, mediaExtension);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        // Only a non-empty timeline whose last window is not dynamic counts as seekable.
        seekable = (timeline != null && timeline.getWindowCount() > 0)
                && !timeline.getWindow(timeline.getWindowCount() - 1, timelineWindow).isDynamic;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        baseActivity.runOnUiThread(() -> refreshSourceInfoLater());
    }

    private void refreshSourceInfoLater() {
        refreshSourceInfo();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public final void refreshSourceInfo() {
        // Rebuilds the buttons from scratch; with no player or no mapped track info, the container
        // stays empty.
        mSourceInfoWrap.removeAllViews();

        if (player == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return;
        }

        int rendererType;
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = trackInfo.getTrackGroups(i);
            // Renderers with no track groups get no button.
            if (trackGroups.length == 0) {
                continue;
            }

            Button sourceButton = new Button(baseActivity);
            rendererType = player.getRendererType(i);
            // Only audio renderers get a button, tagged with the renderer index that
            // sourceInfoClickListener passes on.
            if (rendererType == C.TRACK_TYPE_AUDIO) {
                sourceButton.setText(mMediaSourceAudioString);
                sourceButton.setTag(i);
                sourceButton.setOnClickListener(sourceInfoClickListener);
                sourceButton.setBackgroundResource(R.drawable.default_button_selector);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, mSourceInfoButtonMarginRight, 0);
                sourceButton.setLayoutParams(layoutParams);
                // Inserts before the last child. On the empty container the index is -1, meaning
                // append, and each later button goes in front, so later renderers come first.
                mSourceInfoWrap.addView(sourceButton, mSourceInfoWrap.getChildCount() - 1);
            }
        }
    }

    public View.OnClickListener sourceInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the track selection view for the tapped renderer in the settings frame; the
            // callback hides the frame on close or selection.
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (trackInfo == null) {
                return;
            }

            TrackSelectionContentFragment fragment = TrackSelectionContentFragment.newInstance(trackSelector, (Integer) v.getTag(), trackSelectionCallback);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.setting_fragment, fragment, "setting");
            transaction.commitAllowingStateLoss();
            showSettingFrame();
        }
    };

    public final void resetSubtitles() {
        // Stops the caption loop and blanks both views.
        handler.removeCallbacks(subtitleUpdater);
        showCaption(null);
    }

    public final MediaSource buildMediaSource(String linkUrl, String subtitleUrl, Uri uri, String overrideExtension) {
        // The content type comes from the URL's last path segment, or from the override extension
        // given a leading dot. Example: "mp4" is checked as ".mp4", and a path ending in ".m3u8"
        // gives HLS.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri.getLastPathSegment())
                : Util.inferContentType(".".concat(overrideExtension));

        MediaSource extraSource = null;

        if (!StringUtil.isNullOrBlankText(subtitleUrl)) {
            Uri subUri = Uri.parse(subtitleUrl);
            String extension = subUri.getLastPathSegment();
            String mimeType = MimeTypes.APPLICATION_SUBRIP;

            if (extension != null) {
                switch (extension) {
                    case "ssa":
                    case "ass":
                        mimeType = MimeTypes.TEXT_SSA;
                        break;
                    case "vtt":
                        mimeType = MimeTypes.TEXT_VTT;
                        break;
                }
            }
            Format subFormat = Format.createTextSampleFormat("1000", mimeType, C.SELECTION_FLAG_DEFAULT, "vi");
            extraSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(subUri, subFormat, C.TIME_UNSET);
        }

        // HLS gets an HLS source; every other type is played as a progressive file.
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default: {
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            }
        }
    }

    public final void showCaption(Caption caption) {
        if (primarySubtitleView == null || secondarySubtitleView == null) {
            return;
        }
        // Caption text is HTML and goes into both views; null blanks both.
        if (caption != null) {
            Spanned spanned = Html.fromHtml(caption.content);
            primarySubtitleView.setText(spanned);
            secondarySubtitleView.setText(spanned);
        } else {
            primarySubtitleView.setText("");
            secondarySubtitleView.setText("");
        }
    }

    public final void loadSubTitle() {
        // Does nothing once detached, so a late retry cannot touch a dead fragment.
        if (isDetached() || getActivity() == null) {
            return;
        }
        subTitleLoadAttempts++;
        // At most three attempts per source: the fourth call returns before downloading.
        if (subTitleLoadAttempts > 3) {
            return;
        }
        if (!StringUtil.isNullOrBlankText(subtitleUrl)) {
            subTitleTask = null;
            // The stored URL is replaced with the one from BobaUtil.getSubtitleUrl before the
            // download.
            subtitleUrl = BobaUtil.getSubtitleUrl(subtitleUrl);
            subTitleTask = new SubTitleAsyntask(subtitleUrl, new SubTitleAsyntask.SubTitleListener() {
                @Override
                public void onSubtitleLoaded(TimedTextObject caption) {
                    // Results that arrive after the fragment is detached are dropped.
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    subTitleObject = caption;
                    subTitleLoaded = true;
                    updateSubtitleVisibility();
                }

                @Override
                public void onSubtitleError() {
                    // Each failure tries again until the attempt limit is reached.
                    loadSubTitle();
                }
            });
            subTitleTask.execute();
        }
    }

    public final void updateSubtitleVisibility() {
        // Shows the wrapper for the configured edge and the CC button, then restarts the caption
        // loop after 100 ms.
        if (playerConfig.isSubtitleBottom()) {
            mSubtitleBotWrap.setVisibility(View.VISIBLE);
            mSubtitleTopWrap.setVisibility(View.GONE);
        } else {
            mSubtitleBotWrap.setVisibility(View.GONE);
            mSubtitleTopWrap.setVisibility(View.VISIBLE);
        }
        mFooterLayout.setCCVisible(View.VISIBLE);
        handler.removeCallbacks(subtitleUpdater);
        handler.postDelayed(subtitleUpdater, 100);
    }

    /**
     * Renderer errors from decoder setup get a readable message; certain link notes, and every
     * source error, go to the external player instead. For all others, the player is made ready to
     * prepare again, the controls are shown, and the one-shot callback moves to the next part.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        String errorString = null;
        if (e != null) {
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitEx = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // No codec info means no decoder could be used: the message depends on whether
                    // the decoder query failed or a secure decoder was needed, and names the MIME
                    // type otherwise.
                    if (decoderInitEx.codecInfo == null) {
                        if (decoderInitEx.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitEx.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitEx.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitEx.mimeType);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitEx.codecInfo.name);
                    }
                }
                // For these three note values, a renderer error goes to the external player and
                // stops further handling.
                if (linkItem.getNote().equals("Fshare.vn") || linkItem.getNote().equals("GoogleDoc2") || linkItem.getNote().equals("GoogleDoc2RoundRobin")) {
                    launchPlayerAsync(linkUrl, subtitleUrl, title);
                    return;
                }
            } else if (e.type == ExoPlaybackException.TYPE_UNEXPECTED
                    | e.type == ExoPlaybackException.TYPE_REMOTE) {
                if (linkItem.getNote().equals("Fshare.vn") || linkItem.getNote().equals("GoogleDoc2") || linkItem.getNote().equals("GoogleDoc2RoundRobin")) {
                    launchPlayerAsync(linkUrl, subtitleUrl, title);
                    return;
                }
            } else if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                // Any source loading error goes to the external player, whatever the link note.
                launchPlayerAsync(linkUrl, subtitleUrl, title);
                return;
            }
        }
        if (errorString != null) {
            showMessageAsync(errorString);
        }
        // The next prepare, from initPlayer, seekAndPrepare or a new link, is allowed again.
        preparePending = true;
        baseActivity.runOnUiThread(() -> refreshSourceInfoOnError());
        showFooterAnimated();
        hideLoadingShowControlsAsync();
        LogUtil.logVerbose(className + " has some error when playing video");
        // Fires at most once per fragment because the field is cleared right after.
        if (playerErrorCallback != null) {
            playerErrorCallback.onError(0, 0);
            playerErrorCallback = null;
        }
    }

    private void refreshSourceInfoOnError() {
        refreshSourceInfo();
    }

    @Override
    public void onPlayerReset() {

    }

    /**
     * Callback for player errors; the error code and source values passed in here are always 0.
     */
    public interface OnVideoPlayerError {
        void onError(int source, int err);
    }

}
