/*
 * Adds page metadata keys to a single-value API response. The fields have no accessors, so they
 * are populated by Gson's reflective field binding.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseApiResponse;

public class BasePageResponse<T> extends BaseApiResponse<T> {
	@SerializedName("Id") private String pageId;
	@SerializedName("ViewType") private int viewType;
	@SerializedName("ScreenName") private String screenName;
	@SerializedName("ScreenDescription") private String screenDescription;
}
