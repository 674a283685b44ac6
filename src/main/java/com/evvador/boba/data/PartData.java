/*
 * One part of a movie: id, name, a HasCam flag and a list of LinkModel links from JSON, plus a
 * local selection flag toggled through setSelected.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.model.LinkModel;

import java.util.List;

public class PartData {


    

    @SerializedName(value = "Id")
    private int id;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "HasCam")
    private boolean hasCam;

    public boolean isHasCam() {
        return hasCam;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @SerializedName(value = "Links")
    private List<LinkModel> links;

    /**
     * No SerializedName here, so Gson uses the field name isSelected.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public List<LinkModel> getLinks() {
        return links;
    }


}
