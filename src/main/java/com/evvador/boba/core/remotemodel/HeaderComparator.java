package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

/**
 * Sorts headers by ascending sortOrder; the built-in headers from HeaderItem use 0, 1, 3, 5, 6 and
 * 7.
 */
public class HeaderComparator implements Comparator<HeaderItem> {
    @Override
    public int compare(HeaderItem headerItem, HeaderItem t1) {
        return headerItem.getSortOrder().compareTo(t1.getSortOrder());
    }
}
