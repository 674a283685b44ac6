package android.support.v17.leanback.widget;

import androidx.leanback.widget.Row;

/**
 * Listener for receiving notification when an item has been clicked.
 */
public interface OnItemClickedListener {
    /**
     * Method that is called when an item has been clicked.
     *
     * @param item The item being clicked.
     * @param row  The row that the item is in.
     */
    public void a(Object item, Row row);
}
