/*
 * Gson model describing one link entry and its attributes, read from one-letter JSON keys and
 * nested inside a part's link list. Unlike most models here it does not extend BaseRemoteItem.
 * Every field is a wrapper type, so a key missing from the JSON yields null, and callers must
 * check the Integer and Boolean values before unboxing them.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;

public class EncryptLinkItem {
    @SerializedName("A") private Integer id;
    @SerializedName("B") private String title;
    @SerializedName("C") private String url;
    @SerializedName("D") private String format;
    @SerializedName("E") private String language;
    @SerializedName("F") private Integer size;
    @SerializedName("G") private String checksum;
    @SerializedName("H") private Integer rank;
    @SerializedName("I") private String host;
    @SerializedName("K") private Boolean premium;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getSize() {
        return size;
    }

    public String getChecksum() {
        return checksum;
    }

    public Integer getRank() {
        return rank;
    }

    public String getHost() {
        return host;
    }

    public Boolean getPremium() {
        return premium;
    }
}
