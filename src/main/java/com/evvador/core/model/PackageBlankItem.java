package com.evvador.core.model;

/**
 * Row type 4 in package lists: an empty column that fills a group's half of a row.
 */
public class PackageBlankItem extends PackageItemModel {

  @Override
  public int getViewType() {
    return 4;
  }
}
