/*
 * Holds one cached stream link read from JSON, with its url, stream url, id and a usage count.
 * GoogleCachedLinkComparator reads count to order these links and may rewrite it. setStreamUrl
 * lets callers replace the stream url after parsing.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleCachedLink {
    @SerializedName("Url")
    private String url;
    @SerializedName("StreamUrl")
    private String streamUrl;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("CacheTime")
    private String cacheTime;
    @SerializedName("Count")
    private Integer count;
    @SerializedName("Alt")
    private ArrayList<String> alt;
    @SerializedName("ErrorCount")
    private Integer errorCount;

    public Integer getCount() {
        return count;
    }

    public Integer getId() {
        return id;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null set here is replaced by 0 the next time GoogleCachedLinkComparator compares this
     * link.
     */
    public void setCount(Integer counts) {
        this.count = counts;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
