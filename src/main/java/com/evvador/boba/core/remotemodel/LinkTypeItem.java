/*
 * A link type with an id and a name, plus a static lookup from type id to a fixed display label.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class LinkTypeItem extends BaseRemoteItem {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;

    public LinkTypeItem(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Ids 1 and 2 have their own labels; null, 0 and every other id share the default label.
     */
    public static String getLinkTypeName(Integer typeId) {
        if (typeId == null) return "Phụ đề";

        switch (typeId) {
            case 1:
                return "Thuyết Minh";
            case 2:
                return "Lồng Tiếng";
            default:
                return "Phụ đề";
        }
    }
}
