/*
 * Gson model of one package group, with Id, Name, Description, Ordering, Status and its Packages.
 * Only the name, the description and the package list have getters.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageGroupsData {

  @SerializedName("Id")
  private int id;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
  /**
   * Ordering arrives as a String, so if it is sorted as text, "10" comes before "9".
   */
  @SerializedName("Ordering")
  private String ordering;
  @SerializedName("Status")
  private int status;
  @SerializedName("Packages")
  private List<PackagesData> packages;

  public String getDescription() {
    return description;
  }

  public String getName() {
    return name;
  }

  /**
   * Null when the JSON omits Packages; otherwise the same list object that Gson built.
   */
  public List<PackagesData> getPackages() {
    return packages;
  }
}
