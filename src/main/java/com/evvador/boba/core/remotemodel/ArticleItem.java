/*
 * Holds a short article entry bound from keys A, B and C. The flex parsers produce it for
 * item-type code 7, and ArticleDetails uses it for related articles.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class ArticleItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer articleId;

    @SerializedName("B")
    private String articleTitle;

    @SerializedName("C")
    private String articleImage;

    public Integer getArticleId() {
        return articleId;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public String getArticleTitle() {
        return articleTitle;
    }
}
