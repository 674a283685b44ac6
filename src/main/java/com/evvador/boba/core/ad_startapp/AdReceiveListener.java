/*
 * Handles the result of an ad load: either way it first hides the manager's progress dialog, then
 * shows the loaded ad or reports the failure to the optional listener; manager and startAppAd must
 * be set beforehand.
 */
package com.evvador.boba.core.ad_startapp;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class AdReceiveListener implements AdEventListener {

    StartAppAd startAppAd;
    StartAppManager.OnLoadAdsListener listener;
    StartAppManager manager;

    @Override
    public void onReceiveAd(Ad arg0) {
        manager.dialogManager.hideProgressDialog();
        startAppAd.showAd(); // show the ad

    }
    @Override
    public void onFailedToReceiveAd(Ad arg0) {
        manager.dialogManager.hideProgressDialog();
        if (listener != null)
            listener.onAdFailed();
    }

}
