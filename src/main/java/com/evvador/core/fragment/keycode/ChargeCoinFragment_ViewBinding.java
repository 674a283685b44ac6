/*
 * Binds ChargeCoinFragment's view fields, click handlers and string resources from a root view,
 * and releases the view parts in unbind. The constructor looks up each view by id, casts it and
 * assigns it to the target's field. For the two clickable views it also stores the view and
 * attaches a debounced listener that calls the fragment's handler. unbind may be called at most
 * once per binding.
 */
package com.evvador.core.fragment.keycode;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.core.R;

public class ChargeCoinFragment_ViewBinding implements Unbinder {

  public ChargeCoinFragment target;

  public View fanpageView;

  public View portalView;

  @UiThread
  public ChargeCoinFragment_ViewBinding(final ChargeCoinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // message uses this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.boba_tv_fanpage, "field 'mFanpageBobaTextView' and method 'clickToFanpage'");
    target.mFanpageBobaTextView = Utils.castView(view, R.id.boba_tv_fanpage, "field 'mFanpageBobaTextView'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    fanpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToFanpage();
      }
    });
    // The hotline views have no click handler, so only the field is assigned.
    target.mHotLine = Utils.findRequiredViewAsType(source, R.id.help_hotline, "field 'mHotLine'", TextView.class);
    target.mHotLine2 = Utils.findRequiredViewAsType(source, R.id.help_hotline2, "field 'mHotLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.portal_text, "field 'mPortalText' and method 'clickToPortal'");
    target.mPortalText = Utils.castView(view, R.id.portal_text, "field 'mPortalText'", TextView.class);
    portalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToPortal();
      }
    });

    // Strings are resolved once, at bind time, from the root view's context resources.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.mChargeCoinConfirm = res.getString(R.string.coin_charge_comfirm);

    target.mDialogOk = res.getString(R.string.dialog_ok);
    target.mDialogCancel = res.getString(R.string.dialog_cancel);
    target.mDialogClose = res.getString(R.string.dialog_close);
    target.mLoadingText = res.getString(R.string.coin_charge_loading);
    target.mNotifyNetworkError = res.getString(R.string.notify_server_connection_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeCoinFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // String fields stay set; only the view references and listeners are released.
    target.mFanpageBobaTextView = null;
    target.mHotLine = null;
    target.mHotLine2 = null;
    target.mPortalText = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    fanpageView.setOnClickListener(null);
    fanpageView = null;
    portalView.setOnClickListener(null);
    portalView = null;
  }
}
