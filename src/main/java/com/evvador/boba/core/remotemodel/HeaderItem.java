/*
 * Describes one navigation header. A header is either parsed from single-letter JSON keys or built
 * locally by the static create methods, which fill the same fields from string resources. Built-in
 * headers carry negative ids (-1 to -4, -8 and -9) and negative item types, plus a sortOrder that
 * HeaderComparator uses to place them. Each factory sets title and label from the same string
 * resource and names the item through setItemName inherited from BaseRemoteItem.
 */
package com.evvador.boba.core.remotemodel;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.R;

import java.util.List;

public class HeaderItem extends BaseRemoteItem {

    @SerializedName("A")
    private Integer id;
    @SerializedName("C")
    private String title;
    @SerializedName("B")
    private String key;
    @SerializedName("D")
    private String tag;
    @SerializedName("E")
    private Integer sortOrder;
    @SerializedName("F")
    private String badge;
    @SerializedName("G")
    private Integer layoutType;
    @SerializedName("H")
    private String extra;
    @SerializedName("I")
    private String label;
    @SerializedName("K")
    private String description;
    /**
     * Same ParamItem list type that GetMovieRequest.applyParams accepts.
     */
    @SerializedName("L")
    private List<ParamItem> params;
    /**
     * Primitive, so a header without an M key reads as 0.
     */
    @SerializedName("M")
    private int priority;

    /**
     * Sets only id and title; sortOrder stays null, and HeaderComparator cannot compare a null
     * sortOrder.
     */
    public HeaderItem(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getExtra() {
        return extra;
    }

    public String getBadge() {
        return badge;
    }

    public String getTag() {
        return tag;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public List<ParamItem> getParams() {
        return params;
    }

    public Integer getLayoutType() {
        return layoutType;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLayoutType(Integer layoutType) {
        this.layoutType = layoutType;
    }

    public HeaderItem() {
    }

    /**
     * Home header: id -1, sort 0, layout 1, item type -4, name "home". The Context is used only to
     * read the label resource.
     */
    public static HeaderItem createHome(Context context) {
        HeaderItem homeItem = new HeaderItem();
        homeItem.setId(-1);
        homeItem.setTitle(context.getResources().getString(R.string.home_label));
        homeItem.setSortOrder(0);
        homeItem.setLabel(context.getResources().getString(R.string.home_label));
        homeItem.setLayoutType(1);
        homeItem.setItemType(-4);
        homeItem.setItemName("home");

        return homeItem;
    }

    /**
     * Watched header: id -2, sort 5, layout 0, item type -2. Only this header and the liked header
     * use layout 0.
     */
    public static HeaderItem createWatched(Context context) {
        HeaderItem headerItem = new HeaderItem();
        headerItem.setId(-2);
        headerItem.setTitle(context.getResources().getString(R.string.watched_label));
        headerItem.setSortOrder(5);
        headerItem.setLabel(context.getResources().getString(R.string.watched_label));
        headerItem.setLayoutType(0);
        headerItem.setItemType(-2);
        headerItem.setItemName("watched");

        return headerItem;
    }

    /**
     * Liked header: like the watched header but with id -3, sort 6 and item type -3. It is the
     * only built-in header with a badge, the fixed text VIP.
     */
    public static HeaderItem createLiked(Context context) {
        HeaderItem headerItem = new HeaderItem();
        headerItem.setId(-3);
        headerItem.setTitle(context.getResources().getString(R.string.liked_label));
        headerItem.setSortOrder(6);
        headerItem.setBadge("VIP");
        headerItem.setLabel(context.getResources().getString(R.string.liked_label));
        headerItem.setLayoutType(0);
        headerItem.setItemType(-3);
        headerItem.setItemName("liked");

        return headerItem;
    }

    /**
     * Setting header: id -4, and sort 7, so it sorts last among the built-in headers. Its layout
     * type is -5, equal to its item type.
     */
    public static HeaderItem createSetting(Context context) {
        HeaderItem headerItem = new HeaderItem();
        headerItem.setId(-4);
        headerItem.setTitle(context.getResources().getString(R.string.setting_label));
        headerItem.setSortOrder(7);
        headerItem.setLabel(context.getResources().getString(R.string.setting_label));
        headerItem.setLayoutType(-5);
        headerItem.setItemType(-5);
        headerItem.setItemName("setting");

        return headerItem;
    }

    /**
     * Today-recommendation header: id -8, and sort 1, so it follows home. It has a description
     * from a separate resource, layout 1 and item type -9.
     */
    public static HeaderItem createTodayRec(Context context) {
        HeaderItem headerItem = new HeaderItem();
        headerItem.setId(-8);
        headerItem.setTitle(context.getResources().getString(R.string.today_rec_label));
        headerItem.setSortOrder(1);
        headerItem.setLabel(context.getResources().getString(R.string.today_rec_label));
        headerItem.setDescription(context.getResources().getString(R.string.today_rec_desc));
        headerItem.setLayoutType(1);
        headerItem.setItemType(-9);
        headerItem.setItemName("todayrec");

        return headerItem;
    }

    /**
     * Top-movie header: id -9, sort 3, layout 1, item type -10, with a description set as in
     * createTodayRec. No built-in header uses sort values 2 or 4.
     */
    public static HeaderItem createTopMovie(Context context) {
        HeaderItem headerItem = new HeaderItem();
        headerItem.setId(-9);
        headerItem.setTitle(context.getResources().getString(R.string.top_movie_label));
        headerItem.setSortOrder(3);
        headerItem.setLabel(context.getResources().getString(R.string.top_movie_label));
        headerItem.setDescription(context.getResources().getString(R.string.top_movie_desc));
        headerItem.setLayoutType(1);
        headerItem.setItemType(-10);
        headerItem.setItemName("topmovie");

        return headerItem;
    }
}
