/*
 * Fixes the element type of the generic list response and adds nothing else.
 */
package com.evvador.boba.core.remotemodel;

import com.evvador.core.model.BaseApiListResponse;

public class GetGooglePlayUrlResponse extends BaseApiListResponse<GooglePlayUrlModel> {
}
