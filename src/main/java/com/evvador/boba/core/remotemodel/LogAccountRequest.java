/*
 * Request body that adds an AccountId key to the BaseRequest fields; the id is filled through its
 * only setter.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class LogAccountRequest extends BaseRequest {
    @SerializedName("AccountId")
    private Integer accountId;

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }
}
