/*
 * Request body that adds raw HTML plus server and link ids to BaseRequest's fields, serialized as
 * Html, ServerId and LinkId.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class ParseExtHtmlRequest extends BaseRequest {

    @SerializedName("Html")
    private String html;
    @SerializedName("ServerId")
    private Integer serverId;
    @SerializedName("LinkId")
    private Integer linkId;
}
