package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

/**
 * Sorts groups by ascending sortIndex; every item compared needs a non-null sortIndex.
 */
public class GroupComparator implements Comparator<GroupItem> {
    @Override
    public int compare(GroupItem groupItem, GroupItem t1) {
        return groupItem.getSortIndex().compareTo(t1.getSortIndex());
    }
}
