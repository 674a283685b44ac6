/*
 * Gson root of a package listing: a title, a description and a list of PackageGroupsData, each
 * group holding its own packages.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageDumpResponse {

  @SerializedName("Title")
  private String title;
  @SerializedName("Description")
  private String description;
  @SerializedName("PackageGroups")
  private List<PackageGroupsData> packageGroups;
}
