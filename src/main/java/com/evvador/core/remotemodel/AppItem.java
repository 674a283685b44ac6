/*
 * Gson-mapped application entry returned by the getAppInfo call, with PascalCase JSON keys bound
 * through SerializedName; callers read and change only the URL and numeric version, and read the
 * store flag.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class AppItem {
    @SerializedName("Id")
    private String itemId;

    @SerializedName("Title")
    private String title;

    /**
     * A boxed Integer, so an absent AppVersion key leaves it null rather than 0, and unboxing it
     * unchecked would throw.
     */
    @SerializedName("AppVersion")
    private Integer appVersion;

    @SerializedName("VersionCode")
    private String versionCode;

    @SerializedName("AppUrl")
    private String appUrl;

    @SerializedName("IsGooglePlay")
    private boolean isGooglePlay;

    public String getAppUrl() {
        return appUrl;
    }

    public Integer getAppVersion() {
        return appVersion;
    }

    public boolean isGooglePlay() {
        return isGooglePlay;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }
}
