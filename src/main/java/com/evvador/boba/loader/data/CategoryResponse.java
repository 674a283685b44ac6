/*
 * Gson shape for a reply whose Data list holds CategoryData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.CategoryData;

public class CategoryResponse extends DataResponse<CategoryData> {
}
