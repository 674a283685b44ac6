/*
 * Gson shape for a reply whose Data list holds ErrorData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.ErrorData;

public class ErrorResponse extends DataResponse<ErrorData> {
}
