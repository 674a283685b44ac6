/*
 * A country entry bound from keys A, B and C, with C giving the sort order that CountryComparator
 * uses.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class CountryItem extends BaseRemoteItem {
    @SerializedName("C")
    private Integer sortOrder;

    @SerializedName("A")
    private Integer countryId;

    @SerializedName("B")
    private String countryName;

    public CountryItem() { }

    /**
     * Builds an entry in code. sortOrder and the inherited fields stay null, so an entry built
     * this way cannot be sorted with CountryComparator.
     */
    public CountryItem(Integer id, String name) {
        countryId = id;
        countryName = name;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}
