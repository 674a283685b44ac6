/*
 * Gson model holding an ID, a name and a numeric code under one-letter JSON keys; all three are
 * wrapper types, so absent keys stay null.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;

public class EncryptCountryItem extends BaseRemoteItem {
    @SerializedName("A") private Integer id;
    @SerializedName("B") private String name;
    @SerializedName("C") private Integer code;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }
}
