/*
 * Same shape as the actor model, with an ID, a name and an image URL under the keys A, B and C,
 * each null when its key is missing.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;

public class EncryptDirectorItem extends BaseRemoteItem {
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
