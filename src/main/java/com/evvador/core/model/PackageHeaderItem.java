/*
 * Package list row carrying a title and subtitle that reports view type 0. The fields are public
 * and also have getters.
 */
package com.evvador.core.model;

public class PackageHeaderItem extends PackageItemModel {

  public String title;
  public String subtitle;

  public PackageHeaderItem(String title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
