/*
 * Fills the bound header-height dimension of a ListRowFragment from resources. It holds no views,
 * so unbind has nothing to clear.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evvador.boba.R;

public class ListRowFragment_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public ListRowFragment_ViewBinding(ListRowFragment target, View source) {
    // The View form only borrows the view's context and delegates to the Context constructor.
    this(target, source.getContext());
  }

  @UiThread
  public ListRowFragment_ViewBinding(ListRowFragment target, Context context) {
    // getDimensionPixelSize converts the dimension to whole pixels by rounding, and any nonzero
    // size gives at least one pixel.
    target.mContentHeaderHeight = context.getResources().getDimensionPixelSize(R.dimen.content_header_height);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
