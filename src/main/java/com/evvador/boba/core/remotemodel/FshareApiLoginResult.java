/*
 * Decodes a login reply from the keys code, msg, token and session_id. Getters expose the code,
 * token and session id, but msg has none.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class FshareApiLoginResult {
    @SerializedName("code")
    private Integer resultCode;

    @SerializedName("msg")
    private String message;

    @SerializedName("token")
    private String token;

    @SerializedName("session_id")
    private String sessionId;

    public Integer getResultCode() {
        return resultCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
