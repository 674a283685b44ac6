/*
 * Binds VideoPlayerFragment's view fields, one click handler and a set of resource values from an
 * inflated layout, and later clears them. The constructor looks up each required view by id under
 * source and assigns it to the fragment. It then routes clicks on the play/pause button to the
 * fragment's playOrPauseVideo, and reads a dimension, two drawables and a list of strings from the
 * source view's resources. unbind is meant to run once after construction: it nulls the view
 * fields and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.boba.R;
import com.evvador.boba.core.widget.FooterPlayerLayout;
import com.evvador.boba.core.widget.MidPlayerLayout;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here is what unbind checks to detect that the bindings
   * were already cleared.
   */
  public VideoPlayerFragment fragment;

  /**
   * Kept so unbind can remove the click listener from the same view object the constructor
   * registered it on.
   */
  public View playPauseView;

  @UiThread
  public VideoPlayerFragment_ViewBinding(final VideoPlayerFragment fragment, View source) {
    this.fragment = fragment;

    // Each findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted field name goes into that error message. So every id listed here must
    // exist in the layout passed as source.
    fragment.mSubtitleBotWrap = Utils.findRequiredViewAsType(source, R.id.subtitle_bot_wrap, "field 'mSubtitleBotWrap'", LinearLayout.class);
    fragment.mSubtitleTopWrap = Utils.findRequiredViewAsType(source, R.id.subtitle_top_wrap, "field 'mSubtitleTopWrap'", LinearLayout.class);
    fragment.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    fragment.mTitleWrap = Utils.findRequiredViewAsType(source, R.id.player_title_wrap, "field 'mTitleWrap'", RelativeLayout.class);
    fragment.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.player_title, "field 'mTitleTextView'", TextView.class);
    fragment.mSourceInfoWrap = Utils.findRequiredViewAsType(source, R.id.source_info, "field 'mSourceInfoWrap'", LinearLayout.class);
    fragment.mSettingFrame = Utils.findRequiredViewAsType(source, R.id.setting_fragment, "field 'mSettingFrame'", FrameLayout.class);
    fragment.mLoadingWrap = Utils.findRequiredViewAsType(source, R.id.loading_wrap, "field 'mLoadingWrap'", RelativeLayout.class);
    fragment.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingText'", TextView.class);
    fragment.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.player_footer_layout, "field 'mFooterLayout'", FooterPlayerLayout.class);
    fragment.mSubTitleTop = Utils.findRequiredViewAsType(source, R.id.player_subtitle_top, "field 'mSubTitleTop'", TextView.class);
    fragment.mSubTitleTop2 = Utils.findRequiredViewAsType(source, R.id.player_subtitle_top2, "field 'mSubTitleTop2'", TextView.class);
    fragment.mSubTitleBottom = Utils.findRequiredViewAsType(source, R.id.player_subtitle_bottom, "field 'mSubTitleBottom'", TextView.class);
    fragment.mSubTitleBottom2 = Utils.findRequiredViewAsType(source, R.id.player_subtitle_bottom2, "field 'mSubTitleBottom2'", TextView.class);
    fragment.mControlWrap = Utils.findRequiredViewAsType(source, R.id.player_control_wrap, "field 'mControlWrap'", LinearLayout.class);
    // Only findRequiredView is used here, so this field receives the view as a plain View with no
    // type check.
    fragment.mWelcomeContainerView = Utils.findRequiredView(source, R.id.scroll, "field 'mWelcomeContainerView'");
    fragment.mMidPlayerLayout = Utils.findRequiredViewAsType(source, R.id.player_mid_layout, "field 'mMidPlayerLayout'", MidPlayerLayout.class);
    View view;
    // The view is fetched once and used for both the field and the click handler, so the
    // description names both uses in case the id is missing.
    view = Utils.findRequiredView(source, R.id.player_play_pause_button, "field 'mPlayPauseButton' and method 'playOrPauseVideo'");
    fragment.mPlayPauseButton = Utils.castView(view, R.id.player_play_pause_button, "field 'mPlayPauseButton'", ImageButton.class);
    playPauseView = view;
    // DebouncingOnClickListener forwards clicks to doClick but drops clicks that follow too
    // closely on a previous one, so fast repeated presses do not toggle playback several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.playOrPauseVideo();
      }
    });
    fragment.mWelcomeTextView = Utils.findRequiredViewAsType(source, R.id.footer_welcome_text_view, "field 'mWelcomeTextView'", TextView.class);

    // Resource values come from the source view's context, so they follow that context's
    // configuration, such as locale and screen density.
    Context ctx = source.getContext();
    Resources res = ctx.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current density.
    fragment.mSourceInfoButtonMarginRight = res.getDimensionPixelSize(R.dimen.source_info_button_margin_right);
    fragment.mPauseButton = ContextCompat.getDrawable(ctx, R.drawable.btn_pause);
    fragment.mPlayButton = ContextCompat.getDrawable(ctx, R.drawable.btn_play);
    fragment.mMediaSourceVideoString = res.getString(R.string.media_source_video);
    fragment.mMediaSourceAudioString = res.getString(R.string.media_source_audio);
    fragment.mMediaSourceTextString = res.getString(R.string.media_source_text);
    fragment.mNotify3DString = res.getString(R.string.notify_3d);
    fragment.mConnectingText = res.getString(R.string.connecting_to_server);
    fragment.mBufferingText = res.getString(R.string.buffering_data);
    fragment.mWatchMovieLabel = res.getString(R.string.watch_movie);
    fragment.mDetailsVideoAdsId = res.getString(R.string.ads_details_video_id);
    fragment.mDetailsInterstitialAdsId = res.getString(R.string.ads_details_interstitial_id);
    fragment.mTestToken = res.getString(R.string.ads_test_app_token);
    fragment.mDialogWatchNormal = res.getString(R.string.dialog_watch_normal);
    fragment.mDialogCancel = res.getString(R.string.dialog_cancel);
    fragment.mFooterPlayerIntroduce = res.getString(R.string.footer_player_introduce);
    fragment.mAppName = res.getString(R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the rest of the method can
    // still null its members.
    VideoPlayerFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Only view references are cleared here; the strings, drawables and dimension read in the
    // constructor stay on the fragment.
    fragment.mSubtitleBotWrap = null;
    fragment.mSubtitleTopWrap = null;
    fragment.mSurfaceView = null;
    fragment.mTitleWrap = null;
    fragment.mTitleTextView = null;
    fragment.mSourceInfoWrap = null;
    fragment.mSettingFrame = null;
    fragment.mLoadingWrap = null;
    fragment.mLoadingText = null;
    fragment.mFooterLayout = null;
    fragment.mSubTitleTop = null;
    fragment.mSubTitleTop2 = null;
    fragment.mSubTitleBottom = null;
    fragment.mSubTitleBottom2 = null;
    fragment.mControlWrap = null;
    fragment.mWelcomeContainerView = null;
    fragment.mMidPlayerLayout = null;
    fragment.mPlayPauseButton = null;
    fragment.mWelcomeTextView = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener that captures the fragment.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
  }
}
