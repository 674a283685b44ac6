/*
 * Gson shape for a reply whose Data list holds MasterGroupData items.
 */
package com.evvador.boba.loader.data;

import com.evvador.boba.data.MasterGroupData;

public class MasterGroupResponse extends DataResponse<MasterGroupData> {
}
