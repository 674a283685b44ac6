/*
 * Movie list item combining Gson-mapped server fields (id, names, images, hit count,
 * hot/new/top-IMDB flags, rating, state, params) with list-building fields such as position,
 * label, selection, token and native ad details. The contentType field lets the same object stand
 * for a movie, an ad slot or a view-more tile, read back through isAds and isViewMore.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;
import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.List;

public class MovieData {

    @SerializedName(value = "Id")
    private int id;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "Avatar")
    private String avatar;

    @SerializedName(value = "Hit")
    private int hit;

    @SerializedName(value = "Title")
    private String title;

    @SerializedName(value = "Poster")
    private String poster;

    @SerializedName(value = "IsHot")
    private boolean isHot;

    @SerializedName(value = "IsNew")
    private boolean isNew;

    @SerializedName(value = "IsTopIMDB")
    private boolean isTopIMDB;

    /**
     * Float rating here, while MovieDetailData reads ImdbRate as an int.
     */
    @SerializedName(value = "Imdb")
    private float imdb;

    @SerializedName(value = "State")
    private String state;

    @SerializedName(value = "Params")
    private List<Param> params;

    /**
     * The fields below have no SerializedName, so Gson maps them by their Java field names if they
     * appear in JSON.
     */
    private int position;

    /**
     * Null until markAsAds or markAsViewMore runs, so a plain movie answers false to both isAds
     * and isViewMore.
     */
    private ContentType contentType;

    private String label;

    /**
     * Filled only through setAdDetails; null otherwise.
     */
    private NativeAdDetails adDetails;

    private boolean selected;

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public NativeAdDetails getAdDetails() {
        return adDetails;
    }

    public void setAdDetails(NativeAdDetails adDetails) {
        this.adDetails = adDetails;
    }

    public boolean isAds() {
        return contentType == ContentType.ads;
    }

    /**
     * The two mark methods overwrite the same field, so the later call wins; no method returns it
     * to null or movie.
     */
    public void markAsAds() {
        contentType = ContentType.ads;
    }

    public boolean isViewMore() {
        return contentType == ContentType.view_more;
    }

    public void markAsViewMore() {
        contentType = ContentType.view_more;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Reads the isTopIMDB field, mapped from IsTopIMDB.
     */
    public boolean isTopImdb() {
        return isTopIMDB;
    }

    public String getState() {
        return state;
    }


    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getTitle() {
        return title;
    }


    public int getId() {
        return id;
    }


    public String getAvatar() {
        return avatar;
    }


    public String getPoster() {
        return poster;
    }


    public float getImdb() {
        return imdb;
    }


    public int getHit() {
        return hit;
    }

    public enum ContentType {
        movie,
        ads,
        view_more
    }
}
