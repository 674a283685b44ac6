/*
 * Name/value pair of strings serialized under the short keys N and P; both fields start null and
 * change through the setters or through Gson.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class ParamItem {

    @SerializedName("N")
    private String name;
    @SerializedName("P")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
