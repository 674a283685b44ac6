/*
 * Carries the full record for one article, bound by Gson from descriptively named JSON keys. Its
 * related entries reuse the short-keyed ArticleItem shape.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleDetails extends BaseRemoteItem {
    @SerializedName("Id")
    private Integer articleId;

    @SerializedName("Name")
    private String articleName;

    @SerializedName("Alias")
    private String articleAlias;

    @SerializedName("Image")
    private String articleImage;

    @SerializedName("Description")
    private String articleDescription;

    @SerializedName("FullContent")
    private String articleFullContent;

    @SerializedName("CategoryId")
    private Integer categoryId;

    @SerializedName("CategoryName")
    private String categoryName;

    @SerializedName("CategoryAlias")
    private String categoryAlias;

    @SerializedName("Hit")
    private Integer hits;

    @SerializedName("UpdatedByName")
    private String updatedByName;

    @SerializedName("UpdatedDateTime")
    private String updatedDateTime;

    /**
     * Related entries are bound as ArticleItem, so each maps keys A, B and C rather than the long
     * names above; this stays null when the key is absent.
     */
    @SerializedName("Related")
    private ArrayList<ArticleItem> related;

    public Integer getId() {
        return articleId;
    }

    /**
     * Getter names differ from field names: getTitle returns the Name value, getImageUrl the Image
     * value and getContent the FullContent value.
     */
    public String getTitle() {
        return articleName;
    }

    public String getDescription() {
        return articleDescription;
    }

    public String getImageUrl() {
        return articleImage;
    }

    public String getContent() {
        return articleFullContent;
    }

    public ArrayList<ArticleItem> getRelatedArticles() {
        return related;
    }
}
