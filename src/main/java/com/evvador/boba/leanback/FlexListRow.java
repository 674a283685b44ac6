/*
 * Leanback list row that hands its id, header item and object adapter unchanged to ListRow and
 * keeps no state of its own.
 */
package com.evvador.boba.leanback;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

public class FlexListRow extends ListRow {
    public FlexListRow(long id, HeaderItem header, ObjectAdapter adapter) {
        super(id, header, adapter);
    }

    public void setPosition(int pos) {

    }
}
