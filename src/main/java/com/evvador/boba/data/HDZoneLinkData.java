/*
 * Holds one url, mapped from a lowercase url JSON key.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

public class HDZoneLinkData {

    @SerializedName(value = "url")
    private String url;

    public String getUrl() {
        return url;
    }
}
