/*
 * Wraps the StartApp SDK for one activity in three jobs: starting the SDK, showing a rewarded
 * video behind a loading dialog, and drawing a single native ad into an image view and a text view
 * while attaching it to a movie. For the video, the dialog goes up and the ad is requested. A
 * received ad is shown at once; on failure the caller is told instead. The caller hears of
 * completion only after the video finishes.
 */
package com.evvador.boba.ad_startapp;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.video.VideoListener;
import com.evvador.boba.R;
import com.evvador.boba.data.MovieData;
import com.evvador.core.common.DialogManager;

import java.util.ArrayList;

public class StartAppAds {

    private Activity activity;
    private DialogManager dialogManager;

    public StartAppAds(Activity activity) {
        this.activity = activity;
        this.dialogManager = new DialogManager(activity);
    }

    public void initSdk() {
        StartAppSDK.init(activity, "YOUR_PARTNER_ID", "YOUR_APP_ID", true);
    }

    public void showRewardedVideo(final OnVideoAdsListener listener) {
        // Both load outcomes, received and failed, dismiss this dialog, so each callback must keep
        // its dismissLoading call.
        dialogManager.showLoading(activity.getString(R.string.start_app_ads_loading));

        final StartAppAd startAppAd = new StartAppAd(activity);

        // The listener is attached before loading starts. On completion the ad is closed first and
        // the caller is told after, and a null listener is allowed.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                startAppAd.close();
                if (listener != null) listener.onVideoCompleted2();
            }
        });

        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                dialogManager.dismissLoading();
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                dialogManager.dismissLoading();
                if (listener != null) listener.onAdFailed();
            }
        });
    }

    public interface OnVideoAdsListener {
        public void onVideoCompleted2();

        public void onAdFailed();
    }

    /**
     * Returns without a request if either view or the activity is null. Otherwise it asks for one
     * ad, with its 340x340 bitmap downloaded by the SDK.
     */
    public static void loadNativeAd(final ImageView imageView, final TextView textView, final Activity activity, final MovieData movie) {

        if (imageView == null || textView == null || activity == null) return;

        final StartAppNativeAd nativeAd = new StartAppNativeAd(activity);
        nativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE340X340), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (activity == null) return;
                ArrayList<NativeAdDetails> adsList = nativeAd.getNativeAds();
                NativeAdDetails ad1 = null;

                // An empty result leaves ad1 null, so nothing is recorded or drawn.
                if (adsList.size() > 0) {
                    ad1 = adsList.get(0); // Get the first adDetails
                }

                if (ad1 == null) return;
                // The impression is sent and the ad is stored on the movie before any view is
                // filled.
                ad1.sendImpression(activity);
                movie.setAdDetails(ad1);
                if (imageView == null || textView == null) return;
                imageView.setEnabled(true);
                textView.setEnabled(true);
                textView.setVisibility(View.VISIBLE);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(ad1.getImageBitmap());
                textView.setText(ad1.getTitle());
            }

            // A failed load changes nothing, so the views keep their earlier state.
            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
    }
}
