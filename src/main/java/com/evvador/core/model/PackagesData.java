/*
 * Gson model of one package. The annotated fields are filled from the JSON keys named in
 * SerializedName, and getViewType places the package in the package list.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One buyable package of a package group (PackageGroupsData "Packages"). In the flat package list
 * it is the row type 1, one column wide. Coin is its price in coins, Cost its price in money;
 * HighlightType 1 or 2 colours the card.
 */
public class PackagesData extends PackageItemModel {

  /**
   * Keys missing from the JSON leave their field at its default, 0 or null.
   */
  @SerializedName("Id")
  private int id;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
  @SerializedName("Cost")
  private int cost;
  @SerializedName("Coin")
  private float coin;
  @SerializedName("HighlightType")
  private int highlightType;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public int getCost() {
    return cost;
  }

  public float getCoin() {
    return coin;
  }

  /**
   * The coin price, as getCoin.
   */
  public float getCoins() {
    return coin;
  }

  public int getHighlightType() {
    return highlightType;
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
