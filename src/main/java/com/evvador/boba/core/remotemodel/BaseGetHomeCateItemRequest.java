/*
 * Adds a CateId key to the movie request; the value is set only through setCateId and has no
 * getter.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class BaseGetHomeCateItemRequest extends BaseGetMovieRequest {
    @SerializedName("CateId")
    private Integer cateId;

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }
}
