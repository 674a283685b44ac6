package com.evvador.core.model;

/**
 * Base for package list rows. Subclasses return a distinct view type: header 0, blank header 2,
 * clear row 3, blank column 4.
 */
public abstract class PackageItemModel {

  public abstract int getViewType();
}
