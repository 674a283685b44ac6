/*
 * Package list row with no data that reports view type 2.
 */
package com.evvador.core.model;

public class PackageBlankHeaderItem extends PackageItemModel {

  public PackageBlankHeaderItem() {

  }

  @Override
  public int getViewType() {
    return 2;
  }
}
