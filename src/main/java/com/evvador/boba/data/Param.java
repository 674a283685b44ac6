/*
 * Key and int value pair from Key and Value JSON fields, used in Params lists.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

public class Param {

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    @SerializedName(value = "Key")
    private String key;

    @SerializedName(value = "Value")
    private int value;
}
