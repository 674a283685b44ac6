/*
 * Builds the JSON body for a movie query by adding filter fields to the paging fields of
 * BaseGetMovieRequest, each written by Gson under the key in its annotation. A caller can set
 * filters one at a time with the setters, or pass a list of name/value ParamItem pairs to
 * applyParams, which converts each value and stores it in the matching field. Both paths write the
 * same fields, so whichever runs last decides the value.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.utility.ConvertUtil;

import java.util.List;

public class GetMovieRequest extends BaseGetMovieRequest {

    @SerializedName("LinkType")
    private Integer linkType;
    @SerializedName("MovieIds")
    private List<Integer> movieIds;
    @SerializedName("OrderBy")
    private Integer orderBy;
    @SerializedName("CountryId")
    private Integer countryId;
    @SerializedName("MovieId")
    private Integer movieId;
    @SerializedName("GroupId")
    private Integer groupId;
    @SerializedName("CateId")
    private Integer cateId;
    @SerializedName("YearId")
    private Integer yearId;
    @SerializedName("Text")
    private String text;
    @SerializedName("TagIds")
    private List<Integer> tagIds;
    @SerializedName("PartId")
    private Integer partId;
    @SerializedName("ServerId")
    private Integer serverId;
    @SerializedName("DataUri")
    private String dataUri;

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setYearId(Integer yearId) {
        this.yearId = yearId;
    }

    public Integer getCateId() {
        return cateId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getDataUri() {
        return dataUri;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public Integer getYearId() {
        return yearId;
    }

    /**
     * Copies parameter pairs into this request. A null list is ignored, and names not listed below
     * are skipped without error. Matching is exact and case-sensitive. Entries are applied in list
     * order, so for [OrderBy="1", OrderBy="2"] orderBy ends up holding the conversion of "2". Each
     * ParamItem needs a non-null name, because a switch on a String dereferences it.
     */
    public void applyParams(List<ParamItem> params) {
        if (params == null) return;
        for (ParamItem param:params) {
            switch (param.getName()) {
                case "PageSize":
                    // pageSize and pageIndex are inherited from BaseGetMovieRequest and are
                    // assigned directly, not through a setter.
                    pageSize = ConvertUtil.toInteger(param.getValue());
                    break;
                case "PageIndex":
                    pageIndex = ConvertUtil.toInteger(param.getValue());
                    break;
                case "ChildrenMode":
                    // ChildrenMode is converted as a boolean and goes through the inherited setter
                    // instead of a field.
                    setChildrenMode(ConvertUtil.toBoolean(param.getValue()));
                    break;
                case "OrderBy":
                    orderBy = ConvertUtil.toInteger(param.getValue());
                    break;
                case "GroupId":
                    groupId = ConvertUtil.toInteger(param.getValue());
                    break;
                // The parameter name is CategoryId, but the field is serialized as CateId, so the
                // request key differs from the incoming name.
                case "CategoryId":
                    cateId = ConvertUtil.toInteger(param.getValue());
                    break;
                case "CountryId":
                    countryId = ConvertUtil.toInteger(param.getValue());
                    break;
                case "YearId":
                    yearId = ConvertUtil.toInteger(param.getValue());
                    break;
                case "PartId":
                    partId = ConvertUtil.toInteger(param.getValue());
                    break;
                case "LinkType":
                    linkType = ConvertUtil.toInteger(param.getValue());
                    break;
                case "ServerId":
                    serverId = ConvertUtil.toInteger(param.getValue());
                    break;
                case "Text":
                    // Text is the only value stored as given, without conversion by ConvertUtil.
                    text = param.getValue();
                    break;
                case "MovieId":
                    movieId = ConvertUtil.toInteger(param.getValue());
                    break;
            }
        }
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
