/*
 * Gson model of the login state returned by identify, login and register, and also the JSON that
 * AuthUtil keeps under the __Auth key. The device code has no setter, so AuthUtil keeps the stored
 * one by copying the other three fields onto the stored object instead of replacing it.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {
    @SerializedName("deviceCode")
    private String deviceCode;

    @SerializedName("userEmail")
    private String userEmail;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userType")
    private int userType;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userID) {
        this.userId = userID;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
