/*
 * Pairs a sort option's numeric id with its display name under the JSON keys Id and Name. The
 * constructor sets both fields, and the class offers no setters.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class OrderByItem extends BaseRemoteItem {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;

    public OrderByItem(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
