/*
 * Binds a MovieItemCardView to the views in its inflated layout and fills its dimension and string
 * fields from resources. The constructor resolves each required view by id within the source view
 * and assigns it to the card. It then converts the card size dimensions to pixels and reads the
 * watched-part label. unbind() then nulls the view references, once.
 */
package com.evvador.boba.leanback;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvador.boba.R;

public class MovieItemCardView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a repeated unbind is detected.
   */
  public MovieItemCardView target;

  /**
   * Must be called on the UI thread after the card layout has been inflated into source. Otherwise
   * the lookups below fail.
   */
  @UiThread
  public MovieItemCardView_ViewBinding(MovieItemCardView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted text names the field in that message.
    target.mMainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mMainFrame'", FrameLayout.class);
    target.mMainImage = Utils.findRequiredViewAsType(source, R.id.movie_main_Image, "field 'mMainImage'", ImageView.class);
    target.mTopImdb = Utils.findRequiredViewAsType(source, R.id.movie_topimdb, "field 'mTopImdb'", ImageView.class);
    target.mMinAge = Utils.findRequiredViewAsType(source, R.id.min_age, "field 'mMinAge'", TextView.class);
    target.mLinkType = Utils.findRequiredViewAsType(source, R.id.info_link_type, "field 'mLinkType'", TextView.class);
    target.mDotted = Utils.findRequiredViewAsType(source, R.id.movie_dotted, "field 'mDotted'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.info_state, "field 'mState'", TextView.class);
    target.mImdb = Utils.findRequiredViewAsType(source, R.id.info_imdbRate, "field 'mImdb'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mHit = Utils.findRequiredViewAsType(source, R.id.info_hit, "field 'mHit'", TextView.class);
    target.mLastPartName = Utils.findRequiredViewAsType(source, R.id.last_part_name, "field 'mLastPartName'", TextView.class);

    // The card size and label come from the source view's context, so they match its density and
    // locale.
    Resources res = source.getContext().getResources();
    // Sizes are rounded to whole pixels, and bindMovie writes them straight into layout params.
    target.mCardWidth = res.getDimensionPixelSize(R.dimen.movie_card_width);
    target.mCardHeight = res.getDimensionPixelSize(R.dimen.movie_card_height);
    target.mWatchedPart = res.getString(R.string.watched_part);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieItemCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() fails at the check above.
    this.target = null;

    // Only view references are released. The pixel sizes and label stay on the card.
    target.mMainFrame = null;
    target.mMainImage = null;
    target.mTopImdb = null;
    target.mMinAge = null;
    target.mLinkType = null;
    target.mDotted = null;
    target.mState = null;
    target.mImdb = null;
    target.mName = null;
    target.mTitle = null;
    target.mHit = null;
    target.mLastPartName = null;
  }
}
