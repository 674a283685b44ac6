/*
 * Backs a list of link rows with a private copy of the given items: each row shows the item's
 * resolution and, for a fixed set of note values, a colored tag whose text and color depend on the
 * note. Rows are recycled through a ViewHolder stored as the row view's tag, so getView has to
 * reset every visible property it may have changed for an earlier item.
 */
package com.evvador.boba.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvador.boba.core.R;
import com.evvador.boba.core.remotemodel.LinkItem;

import java.util.ArrayList;
import java.util.List;

public class LinkAdapter extends BaseAdapter {
	public List<LinkItem> items;
	public Activity activity;
	/**
	 * Inflated for every new row; the constructor never changes it.
	 */
	public int layoutId = R.layout.link_list_item;

	// The layoutId argument is ignored; the adapter always uses link_list_item.
	public LinkAdapter(Activity activity, List<LinkItem> items, int layoutId) {
		super();
		this.activity = activity;
		// Copying means later changes to the caller's list do not reach the adapter; a null list
		// makes addAll throw.
		this.items = new ArrayList<LinkItem>();
		this.items.addAll(items);
	}

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public LinkItem getItem(int position) {
		// An empty list gives null, but a position outside a non-empty list still throws.
		return (this.items != null && this.items.size() > 0) ? this.items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(layoutId, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.link_list_item_name);
			holder.vipText = (TextView) convertView.findViewById(R.id.link_list_item_vip);
			// Keeps the layout's original tag text so a recycled row that last showed the free
			// label can have it restored in the VISIBLE branch below.
			holder.vipText.setTag(holder.vipText.getText());
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		LinkItem item = getItem(position);
		if (item != null) {
			holder.nameText.setText(item.getResolution());
			// Notes are matched ignoring case, so "boba" and "Boba" both get the tag.
			if (item.getNote().equalsIgnoreCase("Fshare.vn")||item.getNote().equalsIgnoreCase("IMovie")||
					item.getNote().equalsIgnoreCase("GoogleDoc")||
					item.getNote().equalsIgnoreCase("VTCDN")||
					item.getNote().equalsIgnoreCase("GoogleDrive")
					||item.getNote().equalsIgnoreCase("HDOnline.vn")
					||item.getNote().equalsIgnoreCase("GoogleDoc2")
					||item.getNote().equalsIgnoreCase("GoogleDocRoundRobin")
					||item.getNote().equalsIgnoreCase("GoogleDoc2RoundRobin")
					||item.getNote().equalsIgnoreCase("Boba")){
				holder.vipText.setVisibility(View.VISIBLE);
				holder.vipText.setText((CharSequence) holder.vipText.getTag());
				if(item.getNote().equalsIgnoreCase("IMovie")||
						item.getNote().equalsIgnoreCase("GoogleDrive") || item.getNote().equalsIgnoreCase("HDOnline.vn")){
					holder.vipText.setTextColor(activity.getResources().getColor(R.color.hp_green));
				}
				else if (item.getNote().equalsIgnoreCase("GoogleDoc") || item.getNote().equalsIgnoreCase("GoogleDocRoundRobin")){
					holder.vipText.setTextColor(activity.getResources().getColor(R.color.hp_white));
					holder.vipText.setText(activity.getResources().getText(R.string.vip_free));
				}
					else if (item.getNote().equalsIgnoreCase("VTCDN")){
						holder.vipText.setTextColor(activity.getResources().getColor(R.color.hp_blue_fab));
					}
					else if(item.getNote().equalsIgnoreCase("Boba") || item.getNote().equalsIgnoreCase("GoogleDoc2") || item.getNote().equalsIgnoreCase("GoogleDoc2RoundRobin")){
						holder.vipText.setTextColor(activity.getResources().getColor(R.color.hp_orange));
					}
				else{
					holder.vipText.setTextColor(activity.getResources().getColor(R.color.hp_red_strong));
				}
			}
			else {
				// INVISIBLE hides the tag but keeps its space in the row layout.
				holder.vipText.setVisibility(View.INVISIBLE);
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
