/*
 * Category record filled by Gson from capitalized JSON keys, carrying a display name, navigation
 * data (ScreenName, Url, Type, Params) and its nested MasterGroupData groups.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryData {

    @SerializedName(value = "Id")
    private int id;

    @SerializedName(value = "Name")
    private String name;


    @SerializedName(value = "ScreenName")
    private String screenName;

    @SerializedName(value = "Url")
    private String url;

    public String getScreenName() {
        return screenName;
    }

    public List<Param> getParams() {
        return params;
    }

    /**
     * Key-value Param entries attached to the category, read from the JSON Params array.
     */
    @SerializedName(value = "Params")
    private List<Param> params;


    @SerializedName(value = "Type")
    private int type;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Hand-built categories set only id, name and screen name; url, params, type and groups stay
     * null or 0.
     */
    public CategoryData(int id, String name, String screenName) {
        this.id = id;
        this.name = name;
        this.screenName = screenName;
    }

    /**
     * Same as the three-argument form, but screenName also stays null.
     */
    public CategoryData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @SerializedName(value = "Groups")
    private ArrayList<MasterGroupData> groups;

    public ArrayList<MasterGroupData> getGroups() {
        return groups;
    }
}
