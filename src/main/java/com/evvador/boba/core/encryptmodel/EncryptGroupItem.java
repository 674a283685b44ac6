/*
 * Gson model for a named group with an ID and a position; the position is an Integer, so it is
 * null rather than zero when absent.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;

public class EncryptGroupItem extends BaseRemoteItem {
    @SerializedName("A") private Integer id;
    @SerializedName("B") private String name;
    @SerializedName("C") private Integer position;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }
}
