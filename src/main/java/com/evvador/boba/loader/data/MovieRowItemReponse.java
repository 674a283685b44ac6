/*
 * Gson shape for a reply whose Data list holds MovieRowItemData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.MovieRowItemData;

public class MovieRowItemReponse extends DataResponse<MovieRowItemData> {
}
