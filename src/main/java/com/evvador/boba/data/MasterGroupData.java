/*
 * Group record with an id and name, mapped from Id and Name keys; it appears in category groups
 * and movie detail master groups.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

public class MasterGroupData {

    @SerializedName(value = "Id")
    private int id;

    @SerializedName(value = "Name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
