/*
 * Holds a link reply bound from the keys url and wait_time. Because waitTime is a primitive int,
 * an absent wait_time reads as 0.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class FShareLinkResult {
    @SerializedName("url")
    private String linkUrl;

    @SerializedName("wait_time")
    private int waitTime;

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
