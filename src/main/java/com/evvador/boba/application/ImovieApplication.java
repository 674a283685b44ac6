package com.evvador.boba.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.AndroidRuntimeException;

import com.evvador.boba.analytics.AnalyticConfig;
import com.evvador.boba.common.ContentManager;
import com.evvador.boba.common.MGUserManager;
import com.evvador.boba.database.DatabaseManager;

public class ImovieApplication extends Application {
    private static ImovieApplication instance = null;

    private MGUserManager userManager;
    private DatabaseManager databaseManager;

    private String sessionKey;

    /**
     * Analytics is set up before the managers, so anything they trigger can already be tracked.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticConfig.getAnalytics().init(this.getApplicationContext());
        initManagers();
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

    public static ImovieApplication getInstance() {
        if (instance == null) {
            throw new AndroidRuntimeException(
                    "ImovieApplication application was not initialized");
        }
        return instance;
    }

    /**
     * Handing the DatabaseManager to ContentManager starts an asynchronous cache load. Calling
     * this again replaces both managers.
     */
    public void initManagers() {
        userManager = new MGUserManager(getApplicationContext());
        databaseManager = new DatabaseManager(getApplicationContext());
        ContentManager.getInstance(getApplicationContext()).setDatabaseManager(databaseManager);
    }

    public MGUserManager getUserManager() {
        return userManager;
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
