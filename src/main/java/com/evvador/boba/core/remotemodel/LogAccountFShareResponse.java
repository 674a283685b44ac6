/*
 * Typed response whose single payload Gson binds to ServerAccountData through BaseApiResponse.
 */
package com.evvador.boba.core.remotemodel;

import com.evvador.core.model.BaseApiResponse;

public class LogAccountFShareResponse extends BaseApiResponse<ServerAccountData> {
}
