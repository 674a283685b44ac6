/*
 * Top-level link response; its data key holds the link_play list wrapper.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class HayHayTVLinkModel {
    @SerializedName(value="data")
    private HayHayTVLinkData data;

    public HayHayTVLinkData getData() {
        return data;
    }
}
