/*
 * Sort option pairing an int order code with a localized title; createOptions builds the fixed
 * option list from string resources.
 */
package com.evvador.boba.data;

import android.content.Context;

import com.evvador.boba.R;

import java.util.ArrayList;
import java.util.List;

public class OderByData {
    private int order;
    private String title;

    public OderByData(int order, String title) {
        this.order = order;
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The list order is display order, not code order: index 0 is -1 (all), index 1 is 2 (hit),
     * then 1, 0 and 3, so callers must use getOrder rather than the index.
     */
    public static List<OderByData> createOptions(Context context) {
        List<OderByData> data = new ArrayList<OderByData>();
        data.add(new OderByData(-1, context.getString(R.string.oderby_all_title)));
        data.add(new OderByData(2, context.getString(R.string.oderby_hit_title)));

        data.add(new OderByData(1, context.getString(R.string.oderby_hot_title)));
        data.add(new OderByData(0, context.getString(R.string.oderby_new_title)));
        data.add(new OderByData(3, context.getString(R.string.oderby_recommend_title)));

        return data;
    }
}
