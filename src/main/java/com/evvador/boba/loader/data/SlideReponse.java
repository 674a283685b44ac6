/*
 * Gson shape for a reply whose Data list holds SlideData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.SlideData;

public class SlideReponse extends DataResponse<SlideData> {
}
