/*
 * Request body for getAdsByPosition: the shared BaseRequest device fields plus a PositionName key
 * sent alongside them.
 */
package com.evvador.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class GetAdsByPositionRequest extends BaseRequest {
    @SerializedName("PositionName")
    private String positionName;

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
