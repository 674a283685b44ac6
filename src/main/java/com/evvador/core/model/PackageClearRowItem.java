/*
 * Package list row with no data that reports view type 3.
 */
package com.evvador.core.model;

public class PackageClearRowItem extends PackageItemModel {

  @Override
  public int getViewType() {
    return 3;
  }
}
