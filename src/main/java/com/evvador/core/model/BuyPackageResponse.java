/*
 * BaseApiResponse whose Data payload is parsed as BuyPackageData.
 */
package com.evvador.core.model;

public class BuyPackageResponse extends BaseApiResponse<BuyPackageData> {

}
