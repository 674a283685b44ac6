/*
 * Adds an Id key whose value type T is chosen by the caller, for example Integer or String.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class BaseGetIdRequest<T> extends BaseGetMovieRequest {
    @SerializedName("Id")
    private T targetId;

    public void setTargetId(T targetId) {
        this.targetId = targetId;
    }
}
