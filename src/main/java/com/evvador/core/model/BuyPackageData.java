/*
 * Gson payload of a package purchase: Coin and Gold as boxed Doubles that stay null when absent,
 * plus KeyTypeName.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class BuyPackageData {

  @SerializedName("Coin")
  private Double coin;

  @SerializedName("Gold")
  private Double gold;

  @SerializedName("KeyTypeName")
  private String keyTypeName;
}
