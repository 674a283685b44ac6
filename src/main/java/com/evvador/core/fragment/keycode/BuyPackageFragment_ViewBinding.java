/*
 * Fills a BuyPackageFragment's RecyclerView field and eight string fields from its root view and
 * that view's resources. Unbind clears only the RecyclerView field and leaves the strings in
 * place.
 */
package com.evvador.core.fragment.keycode;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvador.core.R;

public class BuyPackageFragment_ViewBinding implements Unbinder {
  public BuyPackageFragment target;

  @UiThread
  public BuyPackageFragment_ViewBinding(BuyPackageFragment target, View source) {
    this.target = target;

    // ButterKnife throws with this description if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_group_list, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNotifyNetworkError = res.getString(R.string.notify_server_connection_error);
    target.mBuyPackageProcessing = res.getString(R.string.processing_buy_package);
    target.mDialogClose = res.getString(R.string.dialog_close);
    target.mDialogOk = res.getString(R.string.dialog_ok);
    target.mDialogCancel = res.getString(R.string.dialog_cancel);
    target.mNotifyDistributorAcc = res.getString(R.string.msg_account_agency);
    target.mLoginRequireMessage = res.getString(R.string.login_require_active_kip);
    // Reads the same resource as mNotifyDistributorAcc above, so the two fields hold equal text.
    target.mLoginDistributorMessage = res.getString(R.string.msg_account_agency);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPackageFragment target = this.target;
    // Calling unbind a second time fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; the string fields hold no view.
    target.mRecyclerView = null;
  }
}
