/*
 * Payload describing a playing movie: id, title, name and a boolean state, serialized under
 * PascalCase keys. It has setters only, so its values are set in code and read back only through
 * serialization.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class MoviePlayingModel {
    @SerializedName(value="Id")
    private int id;

    @SerializedName(value="Title")
    private String title;

    @SerializedName(value="Name")
    private String name;

    @SerializedName(value="State")
    private boolean state;

    public void setState(boolean state) {
        this.state = state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
