/*
 * Gson payload holding a Coin amount as a nullable Double.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class ChargeCoinData {

  @SerializedName("Coin")
  private Double coin;
}
