/*
 * Describes one playable link: ids for itself, its server and a parent, the main, cached and
 * subtitle URLs, a 3D flag and display names. Every field is filled from PascalCase JSON keys;
 * cacheUrl is the only field with a setter, so it is the one value code can replace after parsing.
 * It is the payload of the play command envelope.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class LinkModel {
    @SerializedName(value="Id")
    private Integer id;

    @SerializedName(value="ServerId")
    private Integer serverId;

    @SerializedName(value="Url")
    private String url;

    @SerializedName(value="CacheUrl")
    private String cacheUrl;

    @SerializedName(value="SubTitleUrl")
    private String subTitleUrl;

    /**
     * Primitive, so a missing Has3D key reads as false.
     */
    @SerializedName(value="Has3D")
    private boolean has3D;

    @SerializedName(value="Name")
    private String name;

    @SerializedName(value="ServerName")
    private String serverName;

    @SerializedName(value="ParentId")
    private String parentId;

    public boolean getHas3D() {
        return has3D;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getServerId() {
        return serverId;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    public String getName() {
        return name;
    }

    public String getServerName() {
        return serverName;
    }
}
