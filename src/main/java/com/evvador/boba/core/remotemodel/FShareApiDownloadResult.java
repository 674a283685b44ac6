/*
 * Decodes a download call's reply from the lowercase keys code, msg and location, and exposes only
 * location.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class FShareApiDownloadResult {
    @SerializedName("code")
    private Integer resultCode;

    @SerializedName("msg")
    private String resultMessage;

    @SerializedName("location")
    private String location;

    public String getLocation() {
        return location;
    }
}
