/*
 * One playable source of a movie as the server sends it under letter keys: resolution, host,
 * stream and subtitle urls, size, server id and a limited flag. Items nest, because children holds
 * further LinkItem objects of the same shape, and relatedIds is a list of integers. Every field
 * except fileSize and relatedIds also has a setter, so callers can rewrite a parsed link.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LinkItem {
    @SerializedName("A")
    private Integer id;
    @SerializedName("B")
    private String resolution;
    @SerializedName("C")
    private String host;
    /**
     * Unlike the other fields, this one uses a full key name, CacheUrl, in the JSON.
     */
    @SerializedName("CacheUrl")
    private String cacheUrl;
    @SerializedName("D")
    private String sourceName;
    @SerializedName("E")
    private String streamUrl;
    /**
     * Integer, so a JSON number outside the int range cannot be parsed into it.
     */
    @SerializedName("F")
    private Integer fileSize;
    @SerializedName("G")
    private String note;
    @SerializedName("H")
    private Integer serverId;
    @SerializedName("I")
    private String subtitleUrl;
    /**
     * Boxed Boolean, so it is null when the K key is absent; callers must check it before
     * unboxing.
     */
    @SerializedName("K")
    private Boolean limited;
    @SerializedName("L")
    private ArrayList<Integer> relatedIds;
    /**
     * Nested links of the same type; the tree is as deep as the JSON makes it.
     */
    @SerializedName("M")
    private ArrayList<LinkItem> children;

    /**
     * Returns the stored list itself, so changes made by the caller alter this item.
     */
    public ArrayList<LinkItem> getChildren() {
        return children;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public ArrayList<Integer> getRelatedIds() {
        return relatedIds;
    }

    public Boolean getLimited() {
        return limited;
    }

    public Integer getId() {
        return id;
    }

    public Integer getServerId() {
        return serverId;
    }

    public String getResolution() {
        return resolution;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public String getNote() {
        return note;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setChildren(ArrayList<LinkItem> children) {
        this.children = children;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public void setLimited(Boolean limited) {
        this.limited = limited;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
