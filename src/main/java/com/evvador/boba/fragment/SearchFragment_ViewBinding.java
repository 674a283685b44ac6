/*
 * Sets SearchFragment's background drawable and search label from resources. No views or listeners
 * are bound, so unbind has nothing to release.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.evvador.boba.R;

public class SearchFragment_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    // Only the view's context is used; everything else is delegated to the Context constructor.
    this(target, source.getContext());
  }

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, Context context) {
    Resources res = context.getResources();
    target.mBackground = ContextCompat.getDrawable(context, R.drawable.hp_background);
    target.mSearchLabel = res.getString(R.string.search_label);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
