/*
 * Common Gson shape for list replies, in which the JSON key Result maps to a success flag and Data
 * to a list of T.
 */
package com.evvador.boba.loader.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataResponse<T> {
    @SerializedName("Result")
    private boolean result;
    @SerializedName("Data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public boolean getResult() {
        return result;
    }
}
