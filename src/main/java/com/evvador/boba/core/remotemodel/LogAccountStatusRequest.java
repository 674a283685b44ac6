/*
 * Request body that pairs an account with a link and a status code, written under AccountId,
 * LinkId and Status beside the BaseRequest fields. Values are set only through setters, and any
 * left unset stay null.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class LogAccountStatusRequest extends BaseRequest {
    @SerializedName("AccountId")
    private Integer accountId;
    @SerializedName("LinkId")
    private Integer linkId;
    @SerializedName("Status")
    private Integer status;

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
