/*
 * Fixes the generic list response to ArticleItem elements and adds no fields or behavior.
 */
package com.evvador.boba.core.remotemodel;

import com.evvador.core.model.BaseApiListResponse;

public class ArticleListResponse extends BaseApiListResponse<ArticleItem> {
}
