/*
 * Sends screen views and events to Google Analytics through one Tracker held in a static field, so
 * every instance shares it. init must run first, because each track method checks the tracker and
 * does nothing while it is null. Title, page and screen name are set on the tracker only around a
 * single send and reset to null afterwards, so they do not carry into later hits.
 */
package com.evvador.boba.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvador.boba.R;
import com.evvador.core.utility.CommonUtil;

public class GoogleAnalyticsAction implements AnalyticConfig.AnalyticsActionInterface {
    private static Context context;
    private static Tracker tracker;

    @Override
    public void init(Context context) {
        // Only the first call configures the tracker; later calls change nothing, even when they
        // pass another context.
        if (tracker == null) {
            GoogleAnalyticsAction.context = context;

            GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
            ga.getLogger().setLogLevel(3);

            tracker = ga.newTracker(R.xml.analytic);
            tracker.setAppName("Boba TV for Android TV Box");
            // Every hit from this tracker carries the user id parameter set to the value
            // CommonUtil.getAndroidId returns for the context.
            tracker.set("&uid", CommonUtil.getAndroidId(GoogleAnalyticsAction.context));
            try {
                PackageInfo pInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                tracker.setAppVersion(pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void trackScreen(String screenName) {
        if (tracker != null) {
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            tracker.setScreenName(null);
        }
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        trackEventDetailed(category, action, label, null, null, null);
    }

    public void trackEventDetailed(String category,
                                   String action,
                                   String label,
                                   String title,
                                   String page,
                                   Long value) {
        if (tracker != null) {
            Log.d("GoogleAnalyticsAction:",
                    "GoogleAnalyticsAction:sendEvent: " + category + "," + action + "," + label + "," + title + "," + page + "," + value);
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            // A null argument leaves that event field unset. trackEvent passes null title, page
            // and value.
            if (category != null) {
                eventBuilder.setCategory(category);
            }
            if (action != null) {
                eventBuilder.setAction(action);
            }
            if (label != null) {
                eventBuilder.setLabel(label);
            }
            if (value != null) {
                eventBuilder.setValue(value);
            }
            tracker.setTitle(title);
            tracker.setPage(page);
            tracker.send(eventBuilder.build());

            tracker.setTitle(null);
            tracker.setPage(null);
        }
    }

    @Override
    public void trackPage(String category, String action, String page) {
        // Sends a screen view named by category, with the action as its title and the page
        // argument as its page. The extra clearing below is needed because trackScreen resets only
        // the screen name.
        if (tracker != null) {
            tracker.setTitle(action);
            tracker.setPage(page);
            trackScreen(category);

            tracker.setTitle(null);
            tracker.setPage(null);
        }
    }
}
