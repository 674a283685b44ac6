/*
 * Gson shape for a reply whose Data list holds ServerAccountData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.ServerAccountData;

public class ServerAccountResponse extends DataResponse<ServerAccountData> {
}
