// Stand-in for Tracker of play-services-analytics-impl, which the registry does not serve. Hits
// have no analytics server here; the tracker keeps the last one it was given.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();
    private Map<String, String> lastHit;

    /** Sets a parameter for every later hit; null removes it. */
    public void set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void setAppVersion(String appVersion) {
        set("&av", appVersion);
    }

    public void setTitle(String title) {
        set("&dt", title);
    }

    public void setPage(String page) {
        set("&dp", page);
    }

    /**
     * This only keeps the merged hit, with the hit's fields winning over the tracker's, where the
     * library queues the hit for sending.
     */
    public void send(Map<String, String> hit) {
        lastHit = new HashMap<>(params);
        lastHit.putAll(hit);
    }
}
