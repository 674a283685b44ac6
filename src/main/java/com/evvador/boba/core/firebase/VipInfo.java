/*
 * Gson-mapped VIP status record: a flag, a message, coin and gold amounts, date strings, a key
 * type name and a device code; only the message is read through a getter.
 */
package com.evvador.boba.core.firebase;

import com.google.gson.annotations.SerializedName;

public class VipInfo {
    @SerializedName("IsVip")
    private boolean vip;

    @SerializedName("Message")
    private String message;

    /**
     * Boxed Double, so a missing or null "Coin" stays null rather than becoming 0.
     */
    @SerializedName("Coin")
    private Double coin;

    @SerializedName("Gold")
    private Double gold;

    /**
     * Dates arrive and stay as text; nothing here parses them.
     */
    @SerializedName("CreatedDateString")
    private String createdDate;

    @SerializedName("ExpiredDateString")
    private String expiredDate;

    @SerializedName("KeyTypeName")
    private String keyTypeName;

    @SerializedName("DeviceCode")
    private String deviceCode;

    public String getMessage() {
        return message;
    }
}
