/*
 * Cached string content stored under a key with a millisecond timestamp; isExpired and isOlderThan
 * compare that stamp against the current clock.
 */
package com.evvador.boba.data;

/**
 * Data cache
 */
public class CacheData {

    private String key;
    private String content;
    private long timestamp;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Text that fails to parse falls back to one hour ago, so isExpired turns true once any more
     * time passes.
     */
    public void setTimestamp(String timestamp) {
        try {
            this.timestamp = Long.parseLong(timestamp);
        } catch (Exception e) {
            this.timestamp = System.currentTimeMillis() - 3600000L;
        }
    }

    /**
     * 1 hour as expired
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > 3600000L;
    }


    /**
     * custom expired duration
     */
    public boolean isOlderThan(int expiredInterval) {
        // expiredInterval is in milliseconds, so 5000 means older than five seconds.
        return System.currentTimeMillis() - timestamp > expiredInterval;
    }

}
