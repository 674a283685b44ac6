// Stand-in for GoogleAnalytics of play-services-analytics-impl, which the registry does not serve
// (play-services-analytics 17.0.0 is served without it). It keeps the members the app calls.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();

    /** The library's log settings. */
    public static class Logger {
        private int logLevel;

        public void setLogLevel(int level) {
            logLevel = level;
        }
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    /** A tracker configured by the given XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
