/*
 * A movie group parsed from JSON keys A, B and C into id, name and sort position; GroupComparator
 * orders groups by that position.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class GroupItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer id;
    @SerializedName("B")
    private String name;
    @SerializedName("C")
    private Integer sortIndex;

    public GroupItem() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    /**
     * Leaves sortIndex null, so groups built this way can't be passed to GroupComparator.
     */
    public GroupItem(Integer groupId, String name) {
        this.id = groupId;
        this.name = name;
    }
}
