/*
 * Gson-mapped VIP status returned by the checkVip2 call, with PascalCase JSON keys; callers read
 * only the normal count and the VIP flag.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class DeviceVipInfo {
    @SerializedName("NormalView")
    private int normalView;

    @SerializedName("HDView")
    private int hdView;

    /**
     * A boxed Boolean that is null when the IsVip key is absent, so getIsVip must be null-checked
     * before unboxing.
     */
    @SerializedName("IsVip")
    private Boolean isVip;

    @SerializedName("KeyType")
    private int keyType;

    @SerializedName("ActiveDate")
    private String activeDate;

    @SerializedName("ExpiredDate")
    private String expiredDate;

    @SerializedName("MovieCount")
    private int movieCount;

    @SerializedName("NormalCount")
    private int normalCount;

    public int getNormalCount()
    {
        return normalCount;
    }

    public Boolean getIsVip() {
        return isVip;
    }
}
