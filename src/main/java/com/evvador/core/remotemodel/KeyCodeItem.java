/*
 * Gson-mapped key-code record with PascalCase JSON keys; it declares no accessors, so Gson sets
 * its private fields by reflection.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class KeyCodeItem {
    @SerializedName("Id")
    private int id;

    @SerializedName("Code")
    private String code;

    @SerializedName("AppId")
    private String appId;

    @SerializedName("ActiveDate")
    private String activeDate;

    @SerializedName("ExpiredDate")
    private String expiredDate;

    @SerializedName("KeyType")
    private int keyType;

    @SerializedName("MovieCount")
    private int movieCount;
}
