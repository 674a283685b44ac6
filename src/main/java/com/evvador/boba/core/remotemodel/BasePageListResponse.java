/*
 * Base for paged responses whose data list holds rows, each row carrying items of one
 * BaseRemoteItem type.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseApiListResponse;

/**
 * T is the row class and TItem its item class, so T's items list is typed by TItem. For example,
 * ArticleListRowResponse fixes both to ArticleItem rows.
 */
public class BasePageListResponse<T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem>
		extends BaseApiListResponse<T> {
	@SerializedName("Id") private String pageId;
	@SerializedName("ViewType") private Integer viewType;
	@SerializedName("ScreenName") private String screenName;
	@SerializedName("ScreenDescription") private String screenDescription;

	public String getScreenName() { return screenName; }

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setScreenDescription(String screenDescription) {
		this.screenDescription = screenDescription;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setViewType(Integer viewType) {
		this.viewType = viewType;
	}
}
