/*
 * Sets a ListView's layout height to its padding plus every row's measured height plus the
 * dividers between rows, so all rows fit without scrolling.
 */
package com.evvador.core.utility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class WidgetUtil {

    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;

        int totalHeight = listView.getPaddingTop() +
                listView.getPaddingBottom();

        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null builds each row afresh. measure(0, 0) passes UNSPECIFIED specs, so each
            // row reports its natural height.
            View v = adapter.getView(i, null, listView);
            if (v instanceof ViewGroup) {
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            v.measure(0, 0);
            totalHeight += v.getMeasuredHeight();
        }

        // Example: padding 10, three 40 px rows and 2 px dividers give 10 + 120 + 2 * 2 = 134.
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // dividers only sit between items, so an empty list has none
        lp.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(lp);
    }
}
