/*
 * Gson shape for a reply whose Data list holds MovieData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.MovieData;

public class MovieResponse extends DataResponse<MovieData> {
}
