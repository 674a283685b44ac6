/*
 * Gson model for one part, holding its number, duration and title plus a list under the key LS
 * that Gson fills with link models. A missing list stays null rather than empty.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;

import java.util.ArrayList;

public class EncryptPartItem extends BaseRemoteItem {
    @SerializedName("L") private Integer partNumber;
    @SerializedName("M") private Integer duration;
    @SerializedName("N") private String title;
    @SerializedName("LS") private ArrayList<EncryptLinkItem> links;

    public Integer getPartNumber() {
        return partNumber;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<EncryptLinkItem> getLinks() {
        return links;
    }
}
