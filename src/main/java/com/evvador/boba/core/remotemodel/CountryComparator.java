/*
 * Orders countries by ascending sortOrder; a null sortOrder on either item throws
 * NullPointerException.
 */
package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountryItem> {
    @Override
    public int compare(CountryItem o1, CountryItem o2) {
        return o1.getSortOrder().compareTo(o2.getSortOrder());
    }
}
