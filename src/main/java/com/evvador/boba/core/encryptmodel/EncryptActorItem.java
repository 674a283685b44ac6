/*
 * Gson model with an ID, a name and an image URL, each read from a one-letter JSON key; any absent
 * key leaves its field null.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;

public class EncryptActorItem extends BaseRemoteItem {
    @SerializedName("A") private Integer id;
    @SerializedName("B") private String name;
    @SerializedName("C") private String imageUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
