/*
 * Gson-mapped key-code state of a device, returned by the getVipInfo call; unlike the other models
 * its JSON keys are camelCase. Only the activation and expiry dates, kept as raw unparsed strings,
 * the key type and the VIP flag have getters; Gson fills the other private fields by reflection.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class DeviceKeyCodeInfo {
    @SerializedName("id")
    private int id;

    @SerializedName("code")
    private String code;

    @SerializedName("customerEmail")
    private String customerEmail;

    @SerializedName("activeDate")
    private String activeDate;

    @SerializedName("expiredDate")
    private String expiredDate;

    @SerializedName("keyType")
    private int keyType;

    @SerializedName("movieCount")
    private int movieCount;

    @SerializedName("cache")
    private boolean cache;

    @SerializedName("isVip")
    private boolean isVip;

    @SerializedName("isLimit")
    private boolean isLimit;

    public String getActiveDate() {
        return activeDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getKeyType() {
        return keyType;
    }

    public boolean isVip() {
        return isVip;
    }
}
