/*
 * Request body that adds one Token string to BaseRequest's fields, serialized under the key Token.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class RegisterFireBaseRequest extends BaseRequest {

    @SerializedName("Token")
    private String token;
}
