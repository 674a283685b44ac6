/*
 * Account record for a server, holding id, user name, password, server id and server name. It can
 * be built by Gson through its SerializedName keys or by hand from an org.json JSONObject, and
 * toJson writes the same five keys back, so the JSON constructor can read its output.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.utility.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerAccountData {


    @SerializedName(value = "Id")
    private int id;

    @SerializedName(value = "UserName")
    private String userName;//tên đăng nhập

    @SerializedName(value = "Password")
    private String password;//mật khẩu

    @SerializedName(value = "ServerId")
    private int serverId;

    @SerializedName(value = "ServerName")
    private String serverName;


    public int getId() {
        return id;
    }

    /**
     * Keeps a no-argument constructor available beside the JSONObject one.
     */
    public ServerAccountData() {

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

    public int getServerId() {
        return serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * A null json leaves every field at its default (0 or null); otherwise JSONUtil is asked for
     * each key with 0 or empty-string fallbacks.
     */
    public ServerAccountData(JSONObject json) {
        if (json != null) {
            id = JSONUtil.getJsonIntegerOrDefault(json, "Id", 0);
            userName = JSONUtil.getJsonStringOrDefault(json, "UserName", "");
            password = JSONUtil.getJsonStringOrDefault(json, "Password", "");
            serverId = JSONUtil.getJsonIntegerOrDefault(json, "ServerId", 0);
            serverName = JSONUtil.getJsonStringOrDefault(json, "ServerName", "");
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("Id", id);
            json.put("UserName", userName);
            json.put("Password", password);
            json.put("ServerId", serverId);
            json.put("ServerName", serverName);
        } catch (JSONException e) {

            // A JSONException is only printed, and the object built so far is still returned.
            e.printStackTrace();
        }

        return json;
    }
}
