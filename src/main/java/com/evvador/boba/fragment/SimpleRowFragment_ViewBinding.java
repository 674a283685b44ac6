/*
 * Loads the related_movie_padding_top dimension into SimpleRowFragment.mRelatedPaddingTop; binding
 * with a view only passes on its context, and unbind has nothing to clear.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evvador.boba.R;

public class SimpleRowFragment_ViewBinding implements Unbinder {
   @Deprecated
   @UiThread
   public SimpleRowFragment_ViewBinding(SimpleRowFragment fragment, View source) {
      this(fragment, source.getContext());
   }

   @UiThread
   public SimpleRowFragment_ViewBinding(SimpleRowFragment fragment, Context context) {
      // getDimensionPixelSize converts the dimension to a whole number of pixels.
      fragment.mRelatedPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.related_movie_padding_top);
   }

   @Override
   @CallSuper
   public void unbind() {
   }
}
