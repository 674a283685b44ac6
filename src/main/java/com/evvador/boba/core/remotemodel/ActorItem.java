/*
 * Holds one actor entry bound from keys A, B and C; the flex parsers produce it for item-type code
 * 5.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class ActorItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer actorId;

    @SerializedName("B")
    private String actorName;

    @SerializedName("C")
    private String actorImage;

    public String getActorName() {
        return actorName;
    }

    public Integer getActorId() {
        return actorId;
    }

    public String getActorImage() {
        return actorImage;
    }
}
