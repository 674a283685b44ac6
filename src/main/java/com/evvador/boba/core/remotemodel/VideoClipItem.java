/*
 * Video clip entry with an id, title and url under the short keys A, B and C. It has getters but
 * no setters and only the default constructor, so its values come from deserialization.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class VideoClipItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer id;
    @SerializedName("B")
    private String title;
    @SerializedName("C")
    private String url;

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
