package android.support.v17.leanback.widget;

import androidx.leanback.widget.Row;

/**
 * Listener for receiving notification when items are selected.
 */
public interface OnItemSelectedListener {
    /**
     * Method that is called when an item has been selected.
     *
     * @param item The selected item.
     * @param row  The row that the item is in.
     */
    public void a(Object item, Row row);
}
