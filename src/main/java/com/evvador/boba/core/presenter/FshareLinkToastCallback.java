/*
 * Reports the outcome of a link lookup as short toasts, using the context held by the details
 * presenter passed in.
 */
package com.evvador.boba.core.presenter;

import android.widget.Toast;

import com.evvador.boba.core.linkservice.IGetFshareWithoutAccCallback;
import com.evvador.boba.core.remotemodel.FShareLinkResult;

public class FshareLinkToastCallback implements IGetFshareWithoutAccCallback {

    public DetailsPresenterImpl presenter;

    /**
     * Package-private, so only code in this package can create the callback.
     */
    FshareLinkToastCallback(DetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFshareLinkResult(FShareLinkResult result) {
        String TAG = DetailsPresenterImpl.TAG;
        result.getLinkUrl();
        // The toast text is the fixed message followed by the wait time from the result; a
        // duration of 0 is a short toast.
        Toast.makeText(this.presenter.context, "link success" + String.valueOf(result.getWaitTime()), 0).show();
    }

    @Override
    public void onNoAccountLink() {
        Toast.makeText(this.presenter.context, "Cannot get link", 0).show();
    }
}
