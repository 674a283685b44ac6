/*
 * Error record read by Gson from Title and Id keys, exposed only through getters.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

public class ErrorData {


    @SerializedName(value = "Title")
    private String title;

    @SerializedName(value = "Id")
    private int id;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }


}
