/*
 * Orders cached links by ascending count. A missing count is written back into the link as 0, so
 * counts 3, null, 1 sort as 0, 1, 3.
 */
package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

public class GoogleCachedLinkComparator implements Comparator<GoogleCachedLink> {
    @Override
    public int compare(GoogleCachedLink item, GoogleCachedLink item2) {
        if (item.getCount() == null) item.setCount(0);
        if (item2.getCount() == null) item2.setCount(0);

        return item.getCount().compareTo(item2.getCount());
    }
}
