/*
 * BaseApiResponse whose Data payload is parsed as ChargeCoinData.
 */
package com.evvador.core.model;

public class ChargeCoinResponse extends BaseApiResponse<ChargeCoinData> {

}
