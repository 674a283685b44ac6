/*
 * Binds DetailsFragment's views, click handlers and resources from an inflated layout, and
 * releases them in unbind. The constructor looks up each required view by id, casts it to its
 * widget type and assigns it to the fragment field. It wraps click handling in debouncing
 * listeners that call the fragment's handler methods. Views that carry listeners are also kept in
 * this object's fields so unbind can detach them later. After the views, colors, dimensions, a
 * drawable and strings are resolved once into the fragment's fields. unbind clears the view
 * references and listeners and may run only once per binding.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.boba.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  public DetailsFragment target;

  /**
   * Views with click listeners are kept here, not only in the fragment, because unbind must remove
   * their listeners. go_back and watch_offline have no matching fragment field at all.
   */
  public View goBackView;

  public View likeMovieView;

  public View watchMovieView;

  public View watchOfflineView;

  public View watchTrailerView;

  /**
   * Must run on the UI thread with an already inflated source. Each findRequired call throws if
   * the id is absent or the view has the wrong type, and the quoted description names the field or
   * method in that error.
   */
  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener, or only a listener.
    View view;
    target.mDetailsRoot = Utils.findRequiredViewAsType(source, R.id.details_main_info, "field 'mDetailsRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.movie_scroll, "field 'mScrollView'", ScrollView.class);
    target.mPoster = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'mPoster'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.movie_avatar, "field 'mAvatar'", ImageView.class);
    // Views bound to a field and a click method are found untyped first, so the same reference can
    // be both cast into the fragment field and given a listener.
    view = Utils.findRequiredView(source, R.id.watch_movie, "field 'mWatchMovie' and method 'onWatchMovieClick'");
    target.mWatchMovie = Utils.castView(view, R.id.watch_movie, "field 'mWatchMovie'", Button.class);
    watchMovieView = view;
    // ButterKnife's debouncing listener drops a second click delivered before the first one's
    // re-enable is posted back on the main thread, so a quick double press calls onWatchMovieClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchMovieClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_trailer, "field 'mWatchTrailer' and method 'onTrailerClick'");
    target.mWatchTrailer = Utils.castView(view, R.id.watch_trailer, "field 'mWatchTrailer'", Button.class);
    watchTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrailerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_movie, "field 'mLikeMovie' and method 'onLikeMovieClick'");
    target.mLikeMovie = Utils.castView(view, R.id.like_movie, "field 'mLikeMovie'", Button.class);
    likeMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeMovieClick();
      }
    });
    // Report-error is bound as a field only; no click listener is attached here.
    target.mReportError = Utils.findRequiredViewAsType(source, R.id.report_error, "field 'mReportError'", Button.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'mTitleText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'mNameText'", TextView.class);
    target.mYearText = Utils.findRequiredViewAsType(source, R.id.movie_year, "field 'mYearText'", TextView.class);
    target.mImdbText = Utils.findRequiredViewAsType(source, R.id.movie_imdb, "field 'mImdbText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.movie_time, "field 'mTimeText'", TextView.class);
    target.mLinkTypeWrap = Utils.findRequiredViewAsType(source, R.id.movie_link_type, "field 'mLinkTypeWrap'", LinearLayout.class);
    target.mHitText = Utils.findRequiredViewAsType(source, R.id.movie_hit, "field 'mHitText'", TextView.class);
    target.mGroupWrap = Utils.findRequiredViewAsType(source, R.id.movie_group_wrap, "field 'mGroupWrap'", LinearLayout.class);
    target.mCountryWrap = Utils.findRequiredViewAsType(source, R.id.movie_country_wrap, "field 'mCountryWrap'", LinearLayout.class);
    target.mDirectorWrap = Utils.findRequiredViewAsType(source, R.id.movie_director_wrap, "field 'mDirectorWrap'", LinearLayout.class);
    target.mActorWrap = Utils.findRequiredViewAsType(source, R.id.movie_actor_wrap, "field 'mActorWrap'", LinearLayout.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.movie_description, "field 'mDescText'", TextView.class);
    target.mAvatarWrap = Utils.findRequiredViewAsType(source, R.id.movie_avatar_wrap, "field 'mAvatarWrap'", LinearLayout.class);
    target.mActionWrap = Utils.findRequiredViewAsType(source, R.id.movie_action_wrap, "field 'mActionWrap'", LinearLayout.class);
    target.mDetailsWrap = Utils.findRequiredViewAsType(source, R.id.movie_details_wrap, "field 'mDetailsWrap'", LinearLayout.class);
    target.mImdbWrap = Utils.findRequiredViewAsType(source, R.id.movie_imdb_wrap, "field 'mImdbWrap'", LinearLayout.class);
    target.mActorLabel = Utils.findRequiredViewAsType(source, R.id.movie_actor_label, "field 'mActorLabel'", TextView.class);
    target.mPartWrap = Utils.findRequiredViewAsType(source, R.id.movie_part_wrap, "field 'mPartWrap'", LinearLayout.class);
    target.mPartHeader = Utils.findRequiredViewAsType(source, R.id.movie_part_header, "field 'mPartHeader'", TextView.class);
    target.mMoviePartList = Utils.findRequiredViewAsType(source, R.id.movie_part_list, "field 'mMoviePartList'", RecyclerView.class);
    target.mMovieResolutions = Utils.findRequiredViewAsType(source, R.id.movie_resolution, "field 'mMovieResolutions'", LinearLayout.class);
    target.mMinAge = Utils.findRequiredViewAsType(source, R.id.movie_min_age, "field 'mMinAge'", TextView.class);
    target.mDetailMessageWrap = Utils.findRequiredViewAsType(source, R.id.details_message_wrap, "field 'mDetailMessageWrap'", LinearLayout.class);
    target.mDetailMessage = Utils.findRequiredViewAsType(source, R.id.details_message, "field 'mDetailMessage'", TextView.class);
    target.mRelatedList = Utils.findRequiredViewAsType(source, R.id.movie_related_list, "field 'mRelatedList'", FrameLayout.class);
    target.mVideoList = Utils.findRequiredViewAsType(source, R.id.movie_video_list, "field 'mVideoList'", FrameLayout.class);
    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.details_root_frame, "field 'mRootFrame'", FrameLayout.class);
    // Back is bound only to a method, so the fragment gets no field for it and this binding alone
    // keeps the reference.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onGoBackClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_offline, "method 'onWatchOfflineClick'");
    watchOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchOfflineClick();
      }
    });

    // Resources come from the source view's context, so its theme and configuration decide the
    // resolved colors and sizes.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves colors through the context theme on newer platforms and falls back to
    // plain resources on older ones.
    target.mDynamicTextActiveColor = ContextCompat.getColor(context, R.color.hp_white);
    target.mDynamicTextFocusedColor = ContextCompat.getColor(context, R.color.hp_blue_fab);
    target.mLinkTypeBackgroundColor = ContextCompat.getColor(context, R.color.hp_white);
    target.mLinkTypeTextColor = ContextCompat.getColor(context, R.color.hp_transparent_black_80);
    target.m3DBackgroundColor = ContextCompat.getColor(context, R.color.hp_detail_background);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density and
    // rounds any non-zero size to at least one pixel.
    target.mAvatarHeight = res.getDimensionPixelSize(R.dimen.movie_avatar_height);
    target.mDynamicTextMarginRight = res.getDimensionPixelSize(R.dimen.details_dynamic_text_margin_right);
    target.mDynamicTextPaddingLeft = res.getDimensionPixelSize(R.dimen.details_dynamic_text_padding_left);
    target.mTopRelatedMargin = res.getDimensionPixelSize(R.dimen.content_header_height);
    target.mPartItemMargin = res.getDimensionPixelSize(R.dimen.movie_part_item_margin);
    target.mPartItemWidth = res.getDimensionPixelSize(R.dimen.movie_part_item_width);
    target.mPartItemHeight = res.getDimensionPixelSize(R.dimen.movie_part_item_height);
    target.mResolutionTextSize = res.getDimensionPixelSize(R.dimen.details_resolution_text_size);
    target.mMovieResolutionBg = ContextCompat.getDrawable(context, R.drawable.movie_resolution);
    // Strings are read once at bind time, so a locale change only shows after the fragment is
    // bound again.
    target.mMinuteString = res.getString(R.string.movie_minute);
    target.mHitString = res.getString(R.string.movie_hit);
    target.mHas3DText = res.getString(R.string.movie_has3d);
    target.mPartHeaderText = res.getString(R.string.movie_part_header);
    target.mVideoHeaderText = res.getString(R.string.movie_video_header);
    target.mNoPartMessage = res.getString(R.string.movie_no_part_message);
    target.mLikeMovieMessage = res.getString(R.string.like_movie);
    target.mUnLikeMovieMessage = res.getString(R.string.unlike_movie);
    target.mContinueWatchString = res.getString(R.string.continue_watch_movie);
    target.mRelatedHeaderString = res.getString(R.string.movie_related_header);
    target.mDialogNoticeString = res.getString(R.string.dialog_notice);
    target.mBadRequestString = res.getString(R.string.badrequest_message);
    target.mDialogOkString = res.getString(R.string.dialog_ok);
    target.mNetworkErrorString = res.getString(R.string.notify_network_error);
    target.mGeoBlockString = res.getString(R.string.geo_block_message);
    target.mLoadingMovieData = res.getString(R.string.loading_movie_data);
    target.mMovieDetailLabel = res.getString(R.string.movie_details_label);
    target.mWatchMovieString = res.getString(R.string.watch_movie);
    // The ad-related ids are loaded like any other string resource and are not used by this class.
    target.mDetailsAdsId = res.getString(R.string.ads_details_id);
    target.mTestToken = res.getString(R.string.ads_test_app_token);
  }

  /**
   * Releases the fragment's view references so it does not keep the view hierarchy alive after its
   * view is destroyed. Callers must not call this twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call sees null and
    // fails fast.
    DetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the colors, sizes, drawable and strings stay on the fragment.
    target.mDetailsRoot = null;
    target.mScrollView = null;
    target.mPoster = null;
    target.mAvatar = null;
    target.mWatchMovie = null;
    target.mWatchTrailer = null;
    target.mLikeMovie = null;
    target.mReportError = null;
    target.mTitleText = null;
    target.mNameText = null;
    target.mYearText = null;
    target.mImdbText = null;
    target.mTimeText = null;
    target.mLinkTypeWrap = null;
    target.mHitText = null;
    target.mGroupWrap = null;
    target.mCountryWrap = null;
    target.mDirectorWrap = null;
    target.mActorWrap = null;
    target.mDescText = null;
    target.mAvatarWrap = null;
    target.mActionWrap = null;
    target.mDetailsWrap = null;
    target.mImdbWrap = null;
    target.mActorLabel = null;
    target.mPartWrap = null;
    target.mPartHeader = null;
    target.mMoviePartList = null;
    target.mMovieResolutions = null;
    target.mMinAge = null;
    target.mDetailMessageWrap = null;
    target.mDetailMessage = null;
    target.mRelatedList = null;
    target.mVideoList = null;
    target.mRootFrame = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views.
    watchMovieView.setOnClickListener(null);
    watchMovieView = null;
    watchTrailerView.setOnClickListener(null);
    watchTrailerView = null;
    likeMovieView.setOnClickListener(null);
    likeMovieView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    watchOfflineView.setOnClickListener(null);
    watchOfflineView = null;
  }
}
