/*
 * Request body that adds a LinkId key to the BaseRequest fields; the id is filled through its
 * single setter.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class GetVTCDNRequest extends BaseRequest {
    @SerializedName("LinkId")
    private Integer linkId;

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }
}
