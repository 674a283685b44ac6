/*
 * BaseRequest plus the NumberCard, SeriesCard and CardType strings.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class ChargeCoinRequest extends BaseRequest {

  @SerializedName("NumberCard")
  private String numberCard;

  @SerializedName("SeriesCard")
  private String seriesCard;

  /**
   * A plain String, not the CardData.CardType enum.
   */
  @SerializedName("CardType")
  private String cardType;
}
