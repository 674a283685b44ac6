/*
 * Base for every remote item, carrying a type code bound from key Y and a name bound from key Z.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class BaseRemoteItem {
    @SerializedName("Y")
    private Integer itemType;

    @SerializedName("Z")
    private String itemName;

    public Integer getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * The ordinals here do not match the numeric codes the flex parsers switch on: ActorItem has
     * ordinal 0 here but code 5 there.
     */
    public enum RemoteItemType {
        ActorItem,
        ArticleItem,
        CateItem,
        CountryItem,
        DirectorItem,
        GroupItem,
        MovieItem,
        TagItem
    }
}
