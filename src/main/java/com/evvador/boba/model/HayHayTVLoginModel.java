/*
 * Top-level login response whose data key carries the token and user id.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class HayHayTVLoginModel {
    @SerializedName(value="data")
    private HayHayTVLoginData data;

    public HayHayTVLoginData getData() {
        return data;
    }
}
