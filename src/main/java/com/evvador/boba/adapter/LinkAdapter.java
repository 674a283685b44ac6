/*
 * Shows each link as a row with its name and a VIP label, which appears only when the link's
 * server name matches a fixed host name. The constructor copies the links and stores a category.
 * Rows are recycled through a ViewHolder kept in each view's tag, which holds both text views.
 */
package com.evvador.boba.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.boba.model.LinkModel;

import java.util.ArrayList;
import java.util.List;

public class LinkAdapter extends BaseAdapter {

    private Activity activity;
    private int layoutResId = R.layout.link_list_item;
    private List<LinkModel> links;
    private int category = 0;

    @Override
    public Object getItem(int i) {
        return getLink(i);
    }

    public LinkAdapter(Activity activity, List<LinkModel> links, int category) {
        this.activity = activity;
        this.links = new ArrayList<>();
        this.links.addAll(links);
        this.category = category;
    }

    @Override
    public int getCount() {
        return links == null ? 0 : links.size();
    }

    public LinkModel getLink(int position) {
        if (links == null && links.size() <= 0) {
            return null;
        }
        // Position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        return links.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        // Both text views are looked up only when a new row is inflated; recycled rows take them
        // from the tag.
        if (contentView == null) {
            final LayoutInflater layoutInflater = activity.getLayoutInflater();
            contentView = layoutInflater.inflate(layoutResId, viewGroup, false);
            final ViewHolder viewHolder = new ViewHolder();

            viewHolder.nameView = (TextView) contentView.findViewById(R.id.link_list_item_name);
            viewHolder.vipView = (TextView) contentView.findViewById(R.id.link_list_item_vip);

            contentView.setTag(viewHolder);
        }

        final ViewHolder viewHolder = (ViewHolder) contentView.getTag();
        final LinkModel model = getLink(position);

        // With a null model, a recycled row keeps its previous name and label state.
        if (model != null) {
            viewHolder.nameView.setText(model.getName());

            // The server-name match ignores case; a null name throws here.
            if (model.getServerName().equalsIgnoreCase("Fshare.vn")) {
                viewHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so rows lay out alike
                // whether or not it shows.
                viewHolder.vipView.setVisibility(View.INVISIBLE);
            }
        }
        return contentView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView vipView;
    }
}
