/*
 * Orders rows by ascending rowId; a null rowId on either row throws NullPointerException.
 */
package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

public class BaseRemoteRowItemComparator<T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        return o1.getRowId().compareTo(o2.getRowId());
    }
}
