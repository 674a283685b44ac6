/*
 * Fills each row of a list with a HeaderItem's title and an optional badge. getView inflates
 * main_header_item only when no recycled view is passed, and keeps the two TextView lookups in a
 * ViewHolder stored as the view's tag, so later rows skip findViewById. ArrayAdapter supplies
 * getItem and the count from the list given to the constructor.
 */
package com.evvador.boba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.core.utility.StringUtil;

import java.util.List;

/**
 * Rows of the home screen's header list: the header's title and, when it has one, its badge. The
 * adapter reads the list it is given, so items added to that list show after notifyDataSetChanged.
 */
public class MainHeaderAdapter extends ArrayAdapter<HeaderItem> {

    public MainHeaderAdapter(Context context, List<HeaderItem> items) {
        // The layout resource is 0 because getView is overridden and inflates main_header_item
        // itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.main_header_item, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.header_item_title);
            holder.badgeText = (TextView) convertView.findViewById(R.id.header_item_badge);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set as its tag when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        HeaderItem headerItem = getItem(position);
        // A null item leaves whatever the recycled view showed before.
        if (headerItem != null) {
            holder.titleText.setText(headerItem.getTitle());
            boolean hasBadge = !StringUtil.isNullOrBlankText(headerItem.getBadge());
            // Null or blank badge text hides the badge with GONE, so it takes no space; the text
            // is still set to whatever the item holds.
            holder.badgeText.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
            holder.badgeText.setText(headerItem.getBadge());
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView titleText;
        public TextView badgeText;
    }
}
