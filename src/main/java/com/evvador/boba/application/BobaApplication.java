package com.evvador.boba.application;

import android.app.Application;
import android.content.Context;
import android.util.AndroidRuntimeException;

import androidx.multidex.MultiDex;

import com.evvador.boba.R;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.realm.Realm;
import okhttp3.OkHttpClient;

public class BobaApplication extends Application {
    private static BobaApplication instance = null;

    private Tracker tracker;
    private OkHttpClient client;
    private OkHttpClient noRedirectClient;

    private String sessionKey;

    /**
     * The object store is opened before any screen, so every DataServiceImpl finds it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }

    /**
     * Multi-dex support
     */
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex must be installed right after the base context is attached and before other
        // classes load.
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Set here, before onCreate, so getInstance works from onCreate onwards and throws before
        // then.
        instance = this;
    }

    public static BobaApplication getInstance() {
        if (instance == null) {
            throw new AndroidRuntimeException(
                    "BobaApplication application was not initialized");
        }
        return instance;
    }

    /**
     * The analytics tracker, made from res/xml/analytic.xml on first use and then shared.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytic);
        }
        return tracker;
    }

    /**
     * The shared client of the link services' own requests.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * The same client, but redirects are handed back instead of followed, so a link service can
     * read where a link leads.
     */
    public synchronized OkHttpClient getNoRedirectClient() {
        if (noRedirectClient == null) {
            noRedirectClient = getClient().newBuilder().followRedirects(false).followSslRedirects(false).build();
        }
        return noRedirectClient;
    }

    /**
     * Player data sources: plain HTTP under this app's user agent, reporting transfers to the given
     * listener (a bandwidth meter), which may be null.
     */
    public DataSource.Factory createDataSourceFactory(TransferListener listener) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(this, getString(R.string.app_name)))
                .setTransferListener(listener)
                .setAllowCrossProtocolRedirects(true);
        return new DefaultDataSourceFactory(this, listener, httpFactory);
    }

    /**
     * Kept only in memory and lost when the process ends.
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }
}
