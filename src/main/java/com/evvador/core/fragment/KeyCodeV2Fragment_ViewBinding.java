/*
 * Fills KeyCodeV2Fragment's annotated fields. The constructor looks up each view by id in the
 * inflated root and casts it to the field's type, then resolves the colour, drawable and strings
 * through the root's context. unbind releases the views and the target and may run only once per
 * binding.
 */
package com.evvador.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvador.core.R;

public class KeyCodeV2Fragment_ViewBinding  implements Unbinder {
  private KeyCodeV2Fragment target;

  @UiThread
  public KeyCodeV2Fragment_ViewBinding(KeyCodeV2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the id is
    // missing from the layout or the view has another type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.keycode_text_title, "field 'mTextTitle'", TextView.class);
    target.mKeyCustomerName = Utils.findRequiredViewAsType(source, R.id.keycode_customer_name, "field 'mKeyCustomerName'", TextView.class);
    target.mKeyCustomerEmail = Utils.findRequiredViewAsType(source, R.id.keycode_customer_email, "field 'mKeyCustomerEmail'", TextView.class);
    target.mKeyCustomerGold =
        Utils.findRequiredViewAsType(source, R.id.keycode_customer_gold, "field 'mKeyCustomerGold'", TextView.class);
    target.mKeyCustomerCoin =
        Utils.findRequiredViewAsType(source, R.id.keycode_customer_coin, "field 'mKeyCustomerCoin'", TextView.class);
    target.mKeyCustomerDeviceCode=
        Utils.findRequiredViewAsType(source, R.id.keycode_customer_device_code, "field 'mKeyCustomerDeviceCode'", TextView.class);
    target.mUserInfoWrap = Utils.findRequiredViewAsType(source, R.id.user_info_wrap, "field 'mUserInfoWrap'", LinearLayout.class);
    target.mLoadingWrap = Utils.findRequiredViewAsType(source, R.id.loading_cont, "field 'mLoadingWrap'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_group_list, "field 'mRecyclerView'", RecyclerView.class);

    // Resources come from the root view's context, so they follow that context's configuration,
    // such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.mHpWhite = ContextCompat.getColor(context, R.color.hp_white);
    target.mEditTextFocusedDrawable = ContextCompat.getDrawable(context, R.drawable.keycode_edittext_focused);
    target.mPackageTitleStr = res.getString(R.string.package_title);
    target.mAppNameStr = res.getString(R.string.app_name);
    target.mNotifyNetworkError = res.getString(R.string.notify_network_error);
    target.mDialogRetry = res.getString(R.string.dialog_retry);
    target.mDialogCancel = res.getString(R.string.dialog_cancel);
    target.mLoginRequireMessage = res.getString(R.string.login_require_active_kip);
    target.mLoginDistributorMessage = res.getString(R.string.msg_account_agency);
    target.mBuyPackageProcessing = res.getString(R.string.processing_buy_package);
    target.mDialogClose = res.getString(R.string.dialog_close);
    target.mNotifyDistributorAcc = res.getString(R.string.msg_account_agency);
    target.mDialogOk = res.getString(R.string.dialog_ok);
  }

  /**
   * Clearing target first makes a second call throw. Only the view fields are nulled; the colour,
   * drawable and string fields keep their values.
   */
  @CallSuper
  @Override
  public void unbind() {
    KeyCodeV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mKeyCustomerName = null;
    target.mKeyCustomerEmail = null;
    target.mKeyCustomerGold = null;
    target.mKeyCustomerCoin = null;
    target.mKeyCustomerDeviceCode = null;
    target.mUserInfoWrap = null;
    target.mLoadingWrap = null;
    target.mRecyclerView = null;
  }
}
