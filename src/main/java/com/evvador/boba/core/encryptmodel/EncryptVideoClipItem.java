/*
 * Gson model for a video clip with an ID, a title and a URL under one-letter keys; it is the
 * element type of the movie details' clip list.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;

public class EncryptVideoClipItem extends BaseRemoteItem {
    @SerializedName("A") private Integer id;
    @SerializedName("B") private String title;
    @SerializedName("C") private String url;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
