/*
 * Realm-persisted cache entry that maps a string key to a string value and a millisecond
 * timestamp. The cache-named accessors delegate to the short getId/getContent/getTime forms.
 * isExpired compares that timestamp with the current clock.
 */
package com.evvador.boba.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CacheData extends RealmObject {
    @PrimaryKey
    public String cacheKey;
    public String cacheValue;
    public long timestamp;

    public CacheData() {
    }

    public String getCacheValue() {
        return getContent();
    }

    public String getCacheKey() {
        return getId();
    }

    /**
     * Expired only when strictly more than duration milliseconds have passed, e.g. timestamp 1000,
     * now 5000, duration 3000 gives 4000 > 3000, so true; exactly 3000 elapsed is still fresh.
     */
    public boolean isExpired(int duration) {
        return System.currentTimeMillis() - getTime() > duration;
    }

    public void setCacheValue(String cacheValue) {
        setContent(cacheValue);
    }

    public void setCacheKey(String cacheKey) {
        setId(cacheKey);
    }

    /**
     * Accepts the timestamp as text, and any parse failure (null or non-numeric) falls back to a
     * computed time instead of throwing.
     */
    public void setTimestamp(String timestamp) {
        try {
            setTime(Long.parseLong(timestamp));
        } catch (Exception e) {
            // 1 * 60 * 60 * 1000 is 3,600,000 ms, so an unparsable value stamps the entry one hour
            // in the past.
            setTime(System.currentTimeMillis() - 1 * 60 * 60 * 1000);
        }
    }

    public void setContent(String content) {
        this.cacheValue = content;
    }

    public void setTime(long time) {
        this.timestamp = time;
    }

    public long getTime() {
        return this.timestamp;
    }

    public String getId() {
        return this.cacheKey;
    }

    public String getContent() {
        return this.cacheValue;
    }

    public void setId(String id) {
        this.cacheKey = id;
    }
}
