/*
 * Bundles the state handed to a player: the movie's parts, its id and combined title, which part
 * and which link are selected, a key-code flag, a limited flag and two message strings. All fields
 * come in through the one constructor and map to PascalCase JSON keys; after that only linkIndex
 * can change, through its setter.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.data.PartData;

import java.util.List;

public class PlayerModel {
    @SerializedName(value="PartDatas")
    private List<PartData> partDatas;

    @SerializedName(value="KeyCodeActive")
    private boolean keyCodeActive;

    @SerializedName(value="MovieID")
    private int movieId;

    @SerializedName(value="CombineTitle")
    private String combineTitle;

    @SerializedName(value="PartIndex")
    private int partIndex;

    @SerializedName(value="ServerMessage")
    private String serverMessage;

    @SerializedName(value="IsLimited")
    private boolean limited;

    @SerializedName(value="ResponseMessage")
    private String responseMessage;

    @SerializedName(value="LinkIndex")
    private int linkIndex;

    /**
     * Takes every field in declaration order; arguments are stored as given, so the part list is
     * shared with the caller rather than copied.
     */
    public PlayerModel(List<PartData> partDatas, boolean keyCodeActive, int movieId, String combineTitle, int partIndex, String serverMessage, boolean limited, String responseMessage, int linkIndex) {
        this.partDatas = partDatas;
        this.keyCodeActive = keyCodeActive;
        this.movieId = movieId;
        this.combineTitle = combineTitle;
        this.partIndex = partIndex;
        this.serverMessage = serverMessage;
        this.limited = limited;
        this.responseMessage = responseMessage;
        this.linkIndex = linkIndex;
    }

    public int getLinkIndex() {
        return linkIndex;
    }

    /**
     * The only mutator, letting the selected link change while the rest of the player state stays
     * fixed.
     */
    public void setLinkIndex(int linkIndex) {
        this.linkIndex = linkIndex;
    }

    public String getCombineTitle() {
        return combineTitle;
    }

    public int getMovieId() {
        return movieId;
    }

    public boolean getKeyCodeActive() {
        return keyCodeActive;
    }

    public List<PartData> getPartDatas() {
        return partDatas;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public boolean getLimited() {
        return limited;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public int getPartIndex() {
        return partIndex;
    }
}
