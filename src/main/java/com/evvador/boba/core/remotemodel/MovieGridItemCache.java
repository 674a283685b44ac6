/*
 * Holds one page of movie grid results together with the filter and paging values that produced
 * them. Gson reads and writes it through the SerializedName keys. A caller copies a request's
 * filters in with applyRequest, then stores the fetched items and total with the setters.
 * buildCacheKey turns the filters into a lookup string, so two caches built from the same filters
 * get the same key.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.utility.StringUtil;

import java.util.List;

public class MovieGridItemCache {

    @SerializedName("Data")
    private List<MovieItem> data;
    @SerializedName("TotalRecords")
    private Integer totalRecords;
    @SerializedName("GroupId")
    private Integer groupId;
    @SerializedName("CateId")
    private Integer cateId;
    @SerializedName("CountryId")
    private Integer countryId;
    @SerializedName("YearId")
    private Integer yearId;
    @SerializedName("LinkType")
    private Integer linkType;
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("PageSize")
    private Integer pageSize;
    /**
     * Unlike the other filters, movieId is never written by applyRequest, so it keeps whatever
     * value Gson deserialized, or null on a fresh instance.
     */
    @SerializedName("MovieId")
    private Integer movieId;
    @SerializedName("OrderBy")
    private Integer orderBy;
    @SerializedName("ChildrenMode")
    private Boolean childrenMode;
    @SerializedName("DataUri")
    private String dataUri;



    public List<MovieItem> getData() {
        return data;
    }

    public String getDataUri() {
        return dataUri;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setData(List<MovieItem> data) {
        this.data = data;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    /**
     * Each filter becomes its decimal value or, when null, a fixed placeholder, and the ten parts
     * go in this fixed order to StringUtil.joinArray with "_". For example, cateId 5, pageIndex 2,
     * childrenMode true and everything else null give the parts 5, g, co, y, l, 2, s, m, o, true.
     * childrenMode false and null both yield "ch", so they share a key.
     */
    public String buildCacheKey() {
        return StringUtil.joinArray("_",
                (cateId != null ? String.valueOf(cateId) : "c"),
                (groupId != null ? String.valueOf(groupId) : "g"),
                (countryId != null ? String.valueOf(countryId) : "co"),
                (yearId != null ? String.valueOf(yearId) : "y"),
                (linkType != null ? String.valueOf(linkType) : "l"),
                (pageIndex != null ? String.valueOf(pageIndex) : "i"),
                (pageSize != null ? String.valueOf(pageSize) : "s"),
                (movieId != null ? String.valueOf(movieId) : "m"),
                (orderBy != null ? String.valueOf(orderBy) : "o"),
                (childrenMode != null && childrenMode ? String.valueOf(childrenMode) : "ch")
        );
    }

    /**
     * Overwrites every filter except movieId, plus dataUri, with the request's values, nulls
     * included, and leaves data and totalRecords untouched. A null request throws
     * NullPointerException.
     */
    public void applyRequest(GetMovieRequest request) {
        groupId = request.getGroupId();
        cateId = request.getCateId();
        countryId = request.getCountryId();
        yearId = request.getYearId();
        linkType = request.getLinkType();
        pageIndex = request.getPageIndex();
        pageSize = request.getPageSize();
        orderBy = request.getOrderBy();
        childrenMode = request.getChildrenMode();
        dataUri = request.getDataUri();
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
