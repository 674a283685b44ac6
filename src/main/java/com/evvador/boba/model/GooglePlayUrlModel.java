/*
 * Read-only holder for a single URL read from the JSON key Url.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class GooglePlayUrlModel {
    @SerializedName(value="Url")
    private String url;

    public String getUrl() {
        return url;
    }
}
