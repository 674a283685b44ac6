/*
 * When the ad's video completes, closes startAppAd and then tells the optional listener that the
 * ad finished.
 */
package com.evvador.boba.core.ad_startapp;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;

class VideoCompletionListener implements VideoListener {
    StartAppAd startAppAd;
    StartAppManager.OnLoadAdsListener listener;
    @Override
    public void onVideoCompleted() {
        startAppAd.close();
        if (listener != null)
            listener.onAdFinished();
    }
}
