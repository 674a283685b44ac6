/*
 * Does the view lookups that ButterKnife.bind triggers for the ad dialog, assigning the image and
 * root views on the target and wiring a debounced click on the image to onImageClick. unbind
 * undoes this once, clearing the fields and the listener, and throws if it is called again.
 */
package com.evvador.core.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.core.R;

public class AdsHomeCenterDialogFragment_ViewBinding implements Unbinder {
  public AdsHomeCenterDialogFragment target;

  public View adsImageView;

  @UiThread
  public AdsHomeCenterDialogFragment_ViewBinding(final AdsHomeCenterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ads_homecenter_image, "field 'mAdsImage' and method 'onImageClick'");
    target.mAdsImage = Utils.castView(view, R.id.ads_homecenter_image, "field 'mAdsImage'", ImageView.class);
    adsImageView = view;
    // Debounced, so rapid repeated taps do not run onImageClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageClick();
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ads_root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsHomeCenterDialogFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsImage = null;
    target.mRoot = null;

    adsImageView.setOnClickListener(null);
    adsImageView = null;
  }
}
