/*
 * Gson shape for a reply that carries a single MovieDetailData object instead of a list, together
 * with the flags and message read from the keys Result, IsLimited, IsActive, IsBlock and Message.
 * Keys missing from the JSON leave the Java defaults in place, so flags read false and the data
 * and message read null.
 */
package com.evvador.boba.loader.data;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.data.MovieDetailData;

public class MovieDetailResponse {
    @SerializedName("Result")
    private boolean result;
    @SerializedName("Data")
    private MovieDetailData data;
    @SerializedName("IsLimited")
    private boolean limited;
    @SerializedName("IsActive")
    private boolean active;
    @SerializedName("Message")
    private String message;
    @SerializedName("IsBlock")
    private boolean block;

    public boolean isBlock() {
        return block;
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public MovieDetailData getData() {
        return data;
    }

    public boolean getResult() {
        return result;
    }
}
