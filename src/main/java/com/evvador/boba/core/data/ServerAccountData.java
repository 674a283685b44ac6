/*
 * Gson-mapped account record with ids, a user name, a password and a server name, stored in
 * UserConfig under "FShareAccount" and kept as plain strings in the JSON.
 */
package com.evvador.boba.core.data;

import com.google.gson.annotations.SerializedName;

public class ServerAccountData {
    /**
     * The record's own id, separate from serverId, which links it to a server.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("ServerId")
    private int serverId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Password")
    private String password;

    @SerializedName("ServerName")
    private String serverName;

    public int getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public int getServerId() {
        return serverId;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
