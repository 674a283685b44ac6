/*
 * Exposes one shared analytics back end, a GoogleAnalyticsAction created when the class loads,
 * through the AnalyticsActionInterface contract, and builds watch titles.
 */
package com.evvador.boba.analytics;

import android.content.Context;

public class AnalyticConfig {
    private static final AnalyticsActionInterface analytics = new GoogleAnalyticsAction();

    public static AnalyticsActionInterface getAnalytics() {
        return analytics;
    }

    public interface AnalyticsActionInterface {
        void init(Context context);

        void trackScreen(String screenName);

        void trackEvent(String category,
                        String action,
                        String label);

        void trackPage(String category,
                       String action,
                       String page);
    }

    /**
     * Joins the fixed prefix, the name, a space and the episode; for example, name "Abc" and
     * episode 3 give "Xem phim Abc 3".
     */
    public static String buildWatchTitle(String name, int episode) {
        StringBuilder builder = new StringBuilder();
        builder.append("Xem phim ");
        builder.append(name);
        builder.append(" ");
        builder.append(episode);
        return builder.toString();
    }
}
