// Stand-in for Tracker of play-services-analytics-impl, which the registry does not serve. Hits
// have no analytics server here; the tracker keeps the last one it was given.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();
    private Map<String, String> lastHit;

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        lastHit = new HashMap<>(params);
        lastHit.putAll(hit);
    }
}
