/*
 * Account record for a server: its own id, the server id, a user name and a password, mapped to
 * PascalCase JSON keys. serverId can be set but has no getter, so outside code reaches it only
 * through Gson's field access.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class ServerAccountModel {
    @SerializedName(value="Id")
    private Integer id;

    @SerializedName(value="ServerId")
    private Integer serverId;

    @SerializedName(value="UserName")
    private String userName;

    @SerializedName(value="Password")
    private String password;

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
