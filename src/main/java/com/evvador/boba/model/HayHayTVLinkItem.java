/*
 * One playable entry holding a stream link from mp3u8_link and a backup link from bk_link, exposed
 * read-only.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class HayHayTVLinkItem {
    @SerializedName(value="mp3u8_link")
    private String streamLink;

    @SerializedName(value="bk_link")
    private String backupLink;

    public String getBackupLink() {
        return backupLink;
    }

    public String getStreamLink() {
        return streamLink;
    }
}
