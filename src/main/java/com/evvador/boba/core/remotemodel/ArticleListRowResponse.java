/*
 * A page list response whose rows each hold ArticleItem entries; it adds nothing to its base.
 */
package com.evvador.boba.core.remotemodel;

public class ArticleListRowResponse extends BasePageListResponse<BaseRemoteRowItem<ArticleItem>, ArticleItem> {
}
