/*
 * Gson shape for the server's VIP status reply, with flags for success, VIP, limit and block, key
 * type details, a message and a token. The created and expired dates stay raw strings, while
 * checkedTime is a Date. The primitive fields read as false or 0 when their key is missing.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MovieVipInfo {

    @SerializedName("Success")
    private boolean success;
    @SerializedName("KeyType")
    private int keyType;
    @SerializedName("KeyTypeName")
    private String keyTypeName;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("ExpiredDate")
    private String expiredDate;
    @SerializedName("IsVip")
    private boolean vip;
    @SerializedName("IsLimit")
    private boolean limit;
    @SerializedName("IsBlock")
    private boolean blocked;
    @SerializedName("Message")
    private String message;
    @SerializedName("Token")
    private String token;
    @SerializedName("CheckedTime")
    private Date checkedTime;
}
