/*
 * Request body that adds a ServerId key to the fields of BaseRequest; the id is set through the
 * only setter.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class GetServerAccountByServerIdRequest extends BaseRequest {
    @SerializedName("ServerId")
    private Integer serverId;

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }
}
