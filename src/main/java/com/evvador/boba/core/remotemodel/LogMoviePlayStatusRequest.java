/*
 * Request body that identifies a play event by movie, part, link and account, written under
 * MovieId, PartId, LinkId and AccountId beside the BaseRequest fields. Each id has its own setter,
 * and any id not set stays null.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class LogMoviePlayStatusRequest extends BaseRequest {
    @SerializedName("MovieId")
    private Integer movieId;
    @SerializedName("PartId")
    private Integer partId;
    @SerializedName("LinkId")
    private Integer linkId;
    @SerializedName("AccountId")
    private Integer accountId;

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public void setMovieId(Integer movieId) {
        this.movieId = movieId;
    }

    public void setPartId(Integer partId) {
        this.partId = partId;
    }
}
