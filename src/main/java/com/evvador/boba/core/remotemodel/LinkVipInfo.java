/*
 * Extends DeviceVipInfo with the result of a link request: link id, play url, subtitle, a limited
 * flag and a message.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.remotemodel.DeviceVipInfo;

public class LinkVipInfo extends DeviceVipInfo{
    @SerializedName("LinkId")
    private Integer linkId;
    @SerializedName("Url")
    private String url;
    @SerializedName("SubTitle")
    private String subTitle;
    /**
     * Primitive, so it reads as false when the Limited key is missing.
     */
    @SerializedName("Limited")
    private boolean limited;
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrl() {
        return url;
    }

    public boolean getLimited() {
        return limited;
    }
}
