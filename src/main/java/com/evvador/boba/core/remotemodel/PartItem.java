/*
 * One part of a movie as delivered in JSON: its index, duration, name and playable links under the
 * single-letter keys L, M, N and P. Only the links can be replaced after parsing. PartComparator
 * sorts parts by the duration read here.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartItem extends BaseRemoteItem {

    @SerializedName("L")
    private Integer index;
    @SerializedName("M")
    private Integer duration;
    @SerializedName("N")
    private String name;
    @SerializedName("P")
    private ArrayList<LinkItem> links;

    public Integer getIndex() {
        return index;
    }

    public ArrayList<LinkItem> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getLinks.
     */
    public void setLinks(ArrayList<LinkItem> links) {
        this.links = links;
    }
}
