package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

/**
 * Sorts play urls by ascending getQuality rank, so 360 comes first and names outside the known
 * list come last.
 */
public class GooglePlayUrlModelComparator implements Comparator<GooglePlayUrlModel> {
    @Override
    public int compare(GooglePlayUrlModel item, GooglePlayUrlModel item2) {
        return item.getQuality().compareTo(item2.getQuality());
    }
}
