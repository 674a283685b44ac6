/*
 * Binds a DetailsInfoPresenter to one inflated details card and releases it again. The constructor
 * looks up every view field by id in the source view and stores it in the target. It then reads
 * colors, pixel sizes and strings from the source view's resources into plain fields. unbind()
 * clears only the view references, and it may succeed once per binding.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvador.boba.R;

@SuppressWarnings("ConstantConditions")
public class DetailsInfoPresenter_ViewBinding implements Unbinder {
  /**
   * The presenter whose fields are filled. It is set to null by unbind(), and that null is what
   * marks the binding as cleared.
   */
  public DetailsInfoPresenter target;

  /**
   * Must run on the UI thread with the card's root view as source, so that every id below resolves
   * inside that view tree.
   */
  @UiThread
  public DetailsInfoPresenter_ViewBinding(DetailsInfoPresenter target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view is not of the given class. The quoted field name only goes into that error message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.movie_avatar, "field 'mAvatar'", ImageView.class);
    target.mWatchMovie = Utils.findRequiredViewAsType(source, R.id.watch_movie, "field 'mWatchMovie'", Button.class);
    target.mWatchTrailer = Utils.findRequiredViewAsType(source, R.id.watch_trailer, "field 'mWatchTrailer'", Button.class);
    target.mLikeMovie = Utils.findRequiredViewAsType(source, R.id.like_movie, "field 'mLikeMovie'", Button.class);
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
    target.mCardRoot = Utils.findRequiredViewAsType(source, R.id.details_info_card_root, "field 'mCardRoot'", LinearLayout.class);

    // Resource values are read from the source view's context, so they follow that context's theme
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color as a packed ARGB int, which the presenter can
    // apply directly.
    target.mDynamicTextActiveColor = ContextCompat.getColor(context, R.color.hp_white);
    target.mDynamicTextFocusedColor = ContextCompat.getColor(context, R.color.hp_blue_fab);
    // getDimensionPixelSize converts each dimension to whole pixels for the current density,
    // rounding to at least 1 pixel for a nonzero size.
    target.mAvatarHeight = res.getDimensionPixelSize(R.dimen.movie_avatar_height);
    target.mDynamicTextMarginRight = res.getDimensionPixelSize(R.dimen.details_dynamic_text_margin_right);
    target.mDynamicTextPaddingLeft = res.getDimensionPixelSize(R.dimen.details_dynamic_text_padding_left);
    target.mTopRelatedMargin = res.getDimensionPixelSize(R.dimen.content_header_height);
    target.mRowPaddingStart = res.getDimensionPixelSize(R.dimen.details_row_padding);
    // These strings are copied once at bind time, so a later locale change is not reflected until
    // a new binding is made.
    target.mMinuteString = res.getString(R.string.movie_minute);
    target.mHitString = res.getString(R.string.movie_hit);
    target.mHas3DText = res.getString(R.string.movie_has3d);
  }

  /**
   * Callers that extend this binding must call super.unbind(), as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsInfoPresenter target = this.target;
    // A second call to unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any re-entrant unbind() hits the
    // check above.
    this.target = null;

    // Only the view fields are nulled. The colors, sizes and strings stay in the presenter because
    // they hold no view references.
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
    target.mCardRoot = null;
  }
}
