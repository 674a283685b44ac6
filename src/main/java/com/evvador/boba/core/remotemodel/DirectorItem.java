/*
 * A director entry bound from keys A, B and C, the same key layout as ActorItem; the flex parsers
 * produce it for item-type code 4.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class DirectorItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer directorId;

    @SerializedName("B")
    private String directorName;

    @SerializedName("C")
    private String directorImage;

    public String getDirectorName() {
        return directorName;
    }

    public Integer getDirectorId() {
        return directorId;
    }

    public String getDirectorImage() {
        return directorImage;
    }
}
