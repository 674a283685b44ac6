/*
 * Gson shape for a server account, with no accessors. The numeric id and server id default to 0
 * when absent; the user name, password and server name are strings.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class ServerAccountData {
    @SerializedName("Id")
    private int id;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;
    @SerializedName("ServerId")
    private int serverId;
    @SerializedName("ServerName")
    private String serverName;
}
