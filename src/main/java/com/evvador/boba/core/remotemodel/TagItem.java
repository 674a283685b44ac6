/*
 * Tag with a numeric id and a name under the keys Id and Name, without accessors.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class TagItem extends BaseRemoteItem {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
}
