/*
 * Plain id-and-name record mapped by Gson to the JSON keys Id and Name; id is a boxed Integer, so
 * it stays null when absent.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class CountryModel {
    @SerializedName(value="Id")
    private Integer id;

    @SerializedName(value="Name")
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
