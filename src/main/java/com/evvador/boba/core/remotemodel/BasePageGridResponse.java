/*
 * Adds grid page metadata to the generic list response. Gson can bind these fields by their
 * SerializedName keys, while BaseFlexGridResponse fills them through the setters instead.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseApiListResponse;

import java.util.List;

public class BasePageGridResponse<T> extends BaseApiListResponse<T> {
	@SerializedName("Id") private String gridId;
	/**
	 * viewType and ignoreIfHasParam are primitives, so when Gson finds no matching key they stay 0
	 * and false rather than null.
	 */
	@SerializedName("ViewType") private int viewType;
	@SerializedName("ScreenName") private String screenName;
	@SerializedName("ScreenDescription") private String screenDescription;
	@SerializedName("PagingUri") private String pagingUri;
	@SerializedName("DataParams") private List<ParamItem> dataParams;
	@SerializedName("IgnoreIfHasParam") private boolean ignoreIfHasParam;

	/**
	 * screenName is the only field with a getter; the others are written through setters or by
	 * Gson.
	 */
	public String getScreenName() { return screenName; }

    public void setDataParams(List<ParamItem> dataParams) {
        this.dataParams = dataParams;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setIgnoreIfHasParam(boolean ignoreIfHasParam) {
        this.ignoreIfHasParam = ignoreIfHasParam;
    }

    public void setPagingUri(String pagingUri) {
        this.pagingUri = pagingUri;
    }

    public void setScreenDescription(String screenDescription) {
        this.screenDescription = screenDescription;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
