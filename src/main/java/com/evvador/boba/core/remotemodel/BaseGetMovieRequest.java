/*
 * Base for movie requests, adding a ChildrenMode flag to BaseRequest. Being a Boolean rather than
 * a boolean, it stays null until setChildrenMode is called.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class BaseGetMovieRequest extends BaseRequest {

    @SerializedName("ChildrenMode")
    private Boolean childrenMode;

    public Boolean getChildrenMode() {
        return childrenMode;
    }

    public void setChildrenMode(Boolean childrenMode) {
        this.childrenMode = childrenMode;
    }
}
