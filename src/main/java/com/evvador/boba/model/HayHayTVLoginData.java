/*
 * Login result fields read from JSON: the app token under token_app and the user id, kept as a
 * string.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class HayHayTVLoginData {
    @SerializedName(value="token_app")
    private String tokenApp;

    @SerializedName(value="user_id")
    private String userId;

    public String getTokenApp() {
        return tokenApp;
    }

    public String getUserId() {
        return userId;
    }
}
