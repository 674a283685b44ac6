/*
 * Describes one playable url with an optional subtitle url, a display name and a cookie.
 * getQuality turns the name into a rank, and GooglePlayUrlModelComparator sorts on that rank, so
 * lists run from low to high resolution with unrecognised names last.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GooglePlayUrlModel {

    @SerializedName("Id")
    private int id;
    @SerializedName("Url")
    private String url;
    @SerializedName("SubTitleUrl")
    private String subTitleUrl;
    @SerializedName("Name")
    private String name;
    @SerializedName("Cookie")
    private String cookie;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubTitleUrl(String subTitleUrl) {
        this.subTitleUrl = subTitleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    public GooglePlayUrlModel(){}

    /**
     * Maps 360, 480, 720 and 1080, with or without the p suffix, to ranks 0 to 3, and any other
     * name to 7; for example "2K" ranks 7 and sorts after "1080p". The name must be non-null.
     */
    public Integer getQuality(){
        switch (getName()) {
            case "360p":
            case "360": return 0;
            case "480p":
            case "480": return 1;
            case "720p":
            case "720": return 2;
            case "1080p":
            case "1080": return 3;
            default: return 7;
        }
    }

    /**
     * Leaves id at 0 and name unset, so getQuality cannot be used on this instance until setName
     * is called.
     */
    public GooglePlayUrlModel(String playUrl, String subTitleUrl) {
        this.url = playUrl;
        this.subTitleUrl = subTitleUrl;
    }

    public void acceptModels(ArrayList<GooglePlayUrlModel> playUrls) {
    }
}
