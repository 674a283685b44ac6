/*
 * Sets up the ad SDK for one activity and owns the progress dialog that this package's ad
 * listeners hide once an ad loads, shows or fails. show does nothing but initialise the SDK with
 * test mode off and turn off its splash ad. loadedAds is one static map shared by every instance,
 * so clearLoadedAds locks on it while emptying it.
 */
package com.evvador.boba.core.ad_startapp;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.evvador.core.common.DialogManager;

import java.util.HashMap;
import java.util.Map;

public class StartAppManager {
    private Activity activity;
    private Context appContext;
    DialogManager dialogManager;

    private static final Map<String, Boolean> loadedAds = new HashMap<>();

    public StartAppManager(Activity activity) {
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        this.dialogManager = new DialogManager(activity);
    }

    public void show() {
        initSdk(false);
    }

    public void initSdk(boolean testMode) {
        StartAppSDK.init(activity, "YOUR_DEV_ID", "YOUR_APP_ID", testMode);
        StartAppAd.disableSplash();
    }

    public static void clearLoadedAds() {
        synchronized (loadedAds) {
            loadedAds.clear();
        }
    }

    public interface OnLoadAdsListener {
        public void onAdFinished();
        public void onAdFailed();
    }
}
