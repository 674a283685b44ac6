/*
 * Server account record using boxed Integer ids, so a missing id stays null rather than 0. The id,
 * user name, password and server id can be written through setters. Only the id, user name and
 * password can be read back; serverId and serverName have no getter.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class ServerAccountModel {


    @SerializedName("Id")
    private Integer id;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;
    @SerializedName("ServerId")
    private Integer serverId;
    @SerializedName("ServerName")
    private String serverName;

    public Integer getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
