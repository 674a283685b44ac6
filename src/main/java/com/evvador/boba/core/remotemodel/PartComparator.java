/*
 * Orders parts by ascending duration; a null duration throws NullPointerException.
 */
package com.evvador.boba.core.remotemodel;

import java.util.Comparator;

public class PartComparator implements Comparator<PartItem> {

    @Override
    public int compare(PartItem o1, PartItem o2) {
        // Equal durations compare as zero, so a stable sort keeps their existing order.
        return o1.getDuration().compareTo(o2.getDuration());
    }
}
