/*
 * A category entry bound from keys A and C, which the flex parsers produce for item-type code 1.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class CateItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer cateId;

    @SerializedName("C")
    private String cateName;
}
