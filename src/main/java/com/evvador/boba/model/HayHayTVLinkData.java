/*
 * Middle layer of the link response: the list of playable link items under link_play.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HayHayTVLinkData {
    @SerializedName(value="link_play")
    private List<HayHayTVLinkItem> linkPlay;

    public List<HayHayTVLinkItem> getLinkPlay() {
        return linkPlay;
    }
}
