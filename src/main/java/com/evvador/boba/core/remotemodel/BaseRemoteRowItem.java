/*
 * Represents one row of a paged list: display fields, a view-more link with its parameters, the
 * URI and parameters for loading row data, and the row's items. BasePageFlexListResponse fills it
 * through the setters, while Gson can also bind it directly by the SerializedName keys.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TItem bounds the items list, so a row can be typed to one subclass or left as BaseRemoteItem for
 * mixed rows.
 */
public class BaseRemoteRowItem<TItem extends BaseRemoteItem> {
	/**
	 * rowId is the sort key for BaseRemoteRowItemComparator, which needs it to be non-null on both
	 * rows being compared.
	 */
	@SerializedName("Id") private Integer rowId;
	@SerializedName("Title") private String title;
	@SerializedName("Total") private Integer total;

	@SerializedName("IsViewMore") private Boolean isViewMore;
	@SerializedName("ViewMoreUri") private String viewMoreUri;
	@SerializedName("ViewMoreType") private Integer viewMoreType;
	@SerializedName("ViewMoreText") private String viewMoreText;
	@SerializedName("ViewMoreParams") private List<ParamItem> viewMoreParams;

	@SerializedName("RowType") private Integer rowType;
	@SerializedName("RowItemType") private Integer rowItemType;
	@SerializedName("RowDataUri") private String rowDataUri;
	@SerializedName("RowDataParams") private List<ParamItem> rowDataParams;
	@SerializedName("ScreenName") private String screenName;
	@SerializedName("ScreenDescription") private String screenDescription;
	/**
	 * items stays null until it is set; setItems stores the given list reference without copying
	 * it.
	 */
	@SerializedName("Items") private List<TItem> items;
	/**
	 * NumRows defaults to 1. Gson keeps that value when the key is absent, because the class has a
	 * no-argument constructor, and the hand-written flex parser never sets it.
	 */
	@SerializedName("NumRows") private Integer numRows = 1;

    public Integer getRowId() {
        return rowId;
    }

    public List<TItem> getItems() {
        return items;
    }

    public Integer getRowItemType() {
        return rowItemType;
    }

    public Integer getRowType() {
        return rowType;
    }

    public String getTitle() {
        return title;
    }

	public void setRowId(Integer rowId) {
		this.rowId = rowId;
	}

	public void setItems(List<TItem> items) {
		this.items = items;
	}

	public void setRowDataParams(List<ParamItem> rowDataParams) {
		this.rowDataParams = rowDataParams;
	}

	public void setRowDataUri(String rowDataUri) {
		this.rowDataUri = rowDataUri;
	}

	public void setRowItemType(Integer rowItemType) {
		this.rowItemType = rowItemType;
	}

	public void setRowType(Integer rowType) {
		this.rowType = rowType;
	}

	public void setScreenDescription(String screenDescription) {
		this.screenDescription = screenDescription;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public void setIsViewMore(Boolean viewMore) {
		isViewMore = viewMore;
	}

	public void setViewMoreParams(List<ParamItem> viewMoreParams) {
		this.viewMoreParams = viewMoreParams;
	}

	public void setViewMoreText(String viewMoreText) {
		this.viewMoreText = viewMoreText;
	}

	public void setViewMoreType(Integer viewMoreType) {
		this.viewMoreType = viewMoreType;
	}

	public void setViewMoreUri(String viewMoreUri) {
		this.viewMoreUri = viewMoreUri;
	}
}
