/*
 * Gives the HeaderItem list response a concrete class, so Gson can resolve the element type from
 * the superclass.
 */
package com.evvador.boba.core.remoteservice;

import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.core.model.BaseApiListResponse;

public class GetCategoryResponse extends BaseApiListResponse<HeaderItem> {
}
