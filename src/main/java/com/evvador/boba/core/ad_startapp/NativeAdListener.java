/*
 * Receives a native ad load result and, on success, attaches the first returned ad to a movie item
 * and shows the ad's image and title in two views. nativeAd and movie are used without null
 * checks, so they must be set before a successful load arrives; activity must be set for anything
 * to happen. The impression is sent and the movie updated even when the views are missing, but the
 * views are filled only when both are present. A failed load changes nothing.
 */
package com.evvador.boba.core.ad_startapp;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.evvador.boba.core.remotemodel.MovieItem;

import java.util.ArrayList;

final class NativeAdListener implements AdEventListener {
    Activity activity;
    ImageView imageView;
    MovieItem movie;
    StartAppNativeAd nativeAd;
    TextView titleView;

    NativeAdListener() {
    }

    @Override
    public void onReceiveAd(Ad ad) {
        if (this.activity != null) {
            ArrayList<NativeAdDetails> nativeAds = this.nativeAd.getNativeAds();
            NativeAdDetails nativeAdDetails = nativeAds.size() > 0 ? nativeAds.get(0) : null;
            if (nativeAdDetails != null) {
                nativeAdDetails.sendImpression(this.activity);
                this.movie.setNativeAd(nativeAdDetails);
                if (this.imageView != null) {
                    if (this.titleView != null) {
                        this.imageView.setEnabled(true);
                        this.titleView.setEnabled(true);
                        this.titleView.setVisibility(View.VISIBLE);
                        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        this.imageView.setImageBitmap(nativeAdDetails.getImageBitmap());
                        this.titleView.setText(nativeAdDetails.getTitle());
                    }
                }
            }
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
