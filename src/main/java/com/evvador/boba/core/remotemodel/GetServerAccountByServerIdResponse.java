/*
 * Typed response whose list payload Gson binds to ServerAccountModel items through
 * BaseApiListResponse.
 */
package com.evvador.boba.core.remotemodel;

import com.evvador.core.model.BaseApiListResponse;

public class GetServerAccountByServerIdResponse extends BaseApiListResponse<ServerAccountModel> {
}
