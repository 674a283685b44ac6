package com.evvador.boba.core.ad_startapp;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Every event hides the progress dialog; only adHidden and adNotDisplayed notify the listener.
 */
class AdDisplayCallback implements AdDisplayListener {

    StartAppManager manager;
    StartAppManager.OnLoadAdsListener listener;

    @Override
    public void adHidden(Ad arg0) {
        //Ad was closed and brought us back to the application.
        manager.dialogManager.hideProgressDialog();
        // listener must be set before this runs, since it is called without a null check.
        listener.onAdFinished();
    }

    @Override
    public void adDisplayed(Ad ad) {
        //on ad displayed. dismiss/hide loading ad dialogue
        manager.dialogManager.hideProgressDialog();
    }

    @Override
    public void adClicked(Ad ad){
        manager.dialogManager.hideProgressDialog();
    }

    @Override
    public void adNotDisplayed(Ad arg0) {
        manager.dialogManager.hideProgressDialog();
        listener.onAdFailed();
    }

}
