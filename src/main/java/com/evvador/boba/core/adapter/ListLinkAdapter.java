/*
 * Renders link rows for an ArrayAdapter over the given list: each row shows the item's resolution
 * and a label chosen from the item's note, with text and color picked per note group, or no label
 * at all for any other note. A ViewHolder cached in the row's tag avoids repeated view lookups
 * when rows are recycled.
 */
package com.evvador.boba.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvador.boba.core.R;
import com.evvador.boba.core.remotemodel.LinkItem;

import java.util.List;

public class ListLinkAdapter extends ArrayAdapter<LinkItem> {
    public Context context;

    public ListLinkAdapter(Context context, List<LinkItem> objects) {
        // The layout passed to the superclass is the same one getView inflates itself.
        super(context, R.layout.link_item, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.link_item, parent, false);

            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.link_name);
            holder.vipText = (TextView) convertView.findViewById(R.id.link_vip_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LinkItem  linkItem = getItem(position);
        if (linkItem != null) {
            // Null checks let the row survive a layout that lacks either text view.
            if (holder.nameText != null) {
                holder.nameText.setText(linkItem.getResolution());
            }

            // All five colors are read from resources on every call, even though at most one is
            // used.
            int color_full_hd = context.getResources().getColor(R.color.hp_green);
            int color_hd_bluray = context.getResources().getColor(R.color.hp_red_leanback);
            int color_hd_bluray_boba = context.getResources().getColor(R.color.hp_yellow);
            int color_hl_btv = context.getResources().getColor(R.color.hp_blue_fab);
            int color_free = context.getResources().getColor(R.color.hp_white);

            if (holder.vipText != null) {
                // These first three groups compare notes case-sensitively, while Boba and the
                // GoogleDoc2 variants ignore case; for example "imovie" falls through to GONE, but
                // "boba" gets the vip_hd_bluray label in yellow.
                if (linkItem.getNote().equals("IMovie") || linkItem.getNote().equals("HDOnline.vn") || linkItem.getNote().equals("GoogleDrive") ) {
                    holder.vipText.setText(context.getString(R.string.vip_full_hd));
                    holder.vipText.setTextColor(color_full_hd);
                    holder.vipText.setVisibility(View.VISIBLE);
                }
                else if (linkItem.getNote().equals("GoogleDoc") || linkItem.getNote().equals("GoogleDocRoundRobin") ) {
                    holder.vipText.setText(context.getString(R.string.vip_free));
                    holder.vipText.setTextColor(color_free);
                    holder.vipText.setVisibility(View.VISIBLE);
                }
                else if (linkItem.getNote().equals("VTCDN")) {
                    holder.vipText.setText(context.getString(R.string.vip_full_hd));
                    holder.vipText.setTextColor(color_hl_btv);
                    holder.vipText.setVisibility(View.VISIBLE);
                }
                else if (linkItem.getNote().equals("Fshare.vn") || linkItem.getNote().equalsIgnoreCase("Boba") || linkItem.getNote().equalsIgnoreCase("GoogleDoc2")
                        || linkItem.getNote().equalsIgnoreCase("GoogleDoc2RoundRobin")) {
                    holder.vipText.setText(context.getString(R.string.vip_hd_bluray));
                    // Fshare.vn shares the label with the other notes in this group but is the
                    // only one drawn in the leanback red.
                    if (linkItem.getNote().equals("Fshare.vn")) {
                        holder.vipText.setTextColor(color_hd_bluray);
                    }
                    else {
                        holder.vipText.setTextColor(color_hd_bluray_boba);
                    }
                    holder.vipText.setVisibility(View.VISIBLE);
                }
                else {
                    // GONE, unlike INVISIBLE, also removes the label's space from the row layout.
                    holder.vipText.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView nameText;
        public TextView vipText;

        private ViewHolder() {
        }
    }
}
