/*
 * Binds ArticleItemCardView's three child views and its two card dimensions from a source view.
 * unbind clears the view fields, and a second call throws IllegalStateException because the card
 * reference is already null.
 */
package com.evvador.boba.leanback;

import android.content.Context;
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

public class ArticleItemCardView_ViewBinding implements Unbinder {
  public ArticleItemCardView cardView;

  @UiThread
  public ArticleItemCardView_ViewBinding(ArticleItemCardView cardView, View source) {
    this.cardView = cardView;

    // Each lookup throws if the id is missing from source or the view has the wrong type.
    cardView.mMainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mMainFrame'", FrameLayout.class);
    cardView.mMainImage = Utils.findRequiredViewAsType(source, R.id.article_main_Image, "field 'mMainImage'", ImageView.class);
    cardView.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);

    Context ctx = source.getContext();
    Resources res = ctx.getResources();
    cardView.mCardWidth = res.getDimensionPixelSize(R.dimen.article_card_width);
    cardView.mCardHeight = res.getDimensionPixelSize(R.dimen.article_card_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleItemCardView cardView = this.cardView;
    if (cardView == null) throw new IllegalStateException("Bindings already cleared.");
    this.cardView = null;

    // The dimensions read in the constructor are left in place; only view references are dropped.
    cardView.mMainFrame = null;
    cardView.mMainImage = null;
    cardView.mTitleText = null;
  }
}
