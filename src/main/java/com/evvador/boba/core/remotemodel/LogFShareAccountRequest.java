/*
 * Request body that adds Email and Password keys to the BaseRequest fields; both are set through
 * setters and have no getters here.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class LogFShareAccountRequest extends BaseRequest{
    @SerializedName("Email")
    private String email;
    @SerializedName("Password")
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
