/*
 * Gson holder for a Position list of AdsItem; it declares no accessors.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsPositionItem {

  @SerializedName("Position")
  private List<AdsItem> positions;
}
