/*
 * One row of movies: a title, the MovieData list, a total and order code, a view-more flag with
 * its text, and the same navigation fields CategoryData uses (Params, Type, Url, ScreenName). Only
 * title, list, total and orderBy have setters.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieRowItemData {

    @SerializedName(value = "Title")
    private String title;

    @SerializedName(value = "List")
    private List<MovieData> list;

    /**
     * Kept apart from list, read from Total rather than counted from the list.
     */
    @SerializedName(value = "Total")
    private int total;

    @SerializedName(value = "OrderBy")
    private int orderBy;

    /**
     * Read from IsViewMore; it is separate from the view-more marking on MovieData.
     */
    @SerializedName(value = "IsViewMore")
    private boolean isViewMore;

    public List<Param> getParams() {
        return params;
    }

    @SerializedName(value = "Params")
    private List<Param> params;

    public int getType() {
        return type;
    }

    @SerializedName(value = "Type")
    private int type;

    public String getUrl() {
        return url;
    }

    @SerializedName(value = "Url")
    private String url;

    public String getScreenName() {
        return screenName;
    }

    @SerializedName(value = "ScreenName")
    private String screenName;

    public boolean isViewMore() {
        return isViewMore;
    }

    public String getViewMoreText() {
        return viewMoreText;
    }

    /**
     * Label text paired with the view-more flag, read from ViewMoreText.
     */
    @SerializedName(value = "ViewMoreText")
    private String viewMoreText;


    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public List<MovieData> getList() {
        return list;
    }


    public void setList(List<MovieData> list) {
        this.list = list;
    }


    public int getTotal() {
        return total;
    }


    public void setTotal(int total) {
        this.total = total;
    }


    public int getOrderBy() {
        return orderBy;
    }


    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

}
