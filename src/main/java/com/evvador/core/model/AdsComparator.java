/*
 * Orders AdsItem by Id ascending; a null Id on either side throws NullPointerException.
 */
package com.evvador.core.model;

import java.util.Comparator;

public class AdsComparator implements Comparator<AdsItem> {

  @Override
  public int compare(AdsItem o1, AdsItem o2) {
    return o1.getId().compareTo(o2.getId());
  }
}
