/*
 * Turns one package group into a flat RecyclerView list: a header row built from the group's name
 * and description, then one row per package. The list is built once in the constructor and read by
 * position. getItemViewType tells a header from a package by the stored object's class,
 * createItemViewHolder picks the matching layout, and the ViewHolder finds its child views by the
 * inflated root's id. Binding a package row wires its buy button to the BuyPackageListener with
 * that package's id.
 */
package com.evvador.core.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvador.core.R;
import com.evvador.core.listener.BuyPackageListener;
import com.evvador.core.model.PackageGroupsData;
import com.evvador.core.model.PackagesData;

import java.util.ArrayList;
import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {
    /**
     * Only the ordinals are used, as RecyclerView view types: HEADER is 0 and ITEM_PACKAGE is 1.
     */
    private enum AdapterType {
        HEADER,
        ITEM_PACKAGE,
    }

    private Context context;
    /**
     * Mixed list: index 0 holds a HeaderData, and every later index holds a PackagesData.
     */
    private List<Object> items;
    private BuyPackageListener buyPackageListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * packageGroupsData must be non-null because its getters are called right away. The listener
     * may be null, in which case buy clicks do nothing.
     */
    public PackageAdapter(Context context, PackageGroupsData packageGroupsData, BuyPackageListener buyPackageListener) {
        this.context = context;
        this.buyPackageListener = buyPackageListener;
        populateItems(packageGroupsData);
    }

    // The first item is the group header, followed by the group's packages
    private void populateItems(PackageGroupsData packageGroup) {
        items = new ArrayList<Object>();
        items.add(new HeaderData(packageGroup.getName(), packageGroup.getDescription()));
        // A null package list leaves only the header, so getItemCount is 1. A group with 3
        // packages gives 4 items, with positions 1 to 3 being packages.
        if (packageGroup.getPackages() != null)
            items.addAll(packageGroup.getPackages());
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        int layout = R.layout.item_package;


        // The view type is reused to hold a layout resource id: type 0 (HEADER) inflates
        // item_package_header, and any other type inflates item_package.
        viewType = viewType == AdapterType.HEADER.ordinal() ? R.layout.item_package_header : layout;

        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType,
                parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        // The casts below hold because getItemViewType derives the type from the same item's
        // class.
        if (type == AdapterType.HEADER.ordinal()) {
            final HeaderData header = (HeaderData) getItem(position);
            holder.headerName.setText(header.title);
            holder.headerDescription.setText(header.description);
        } else if (type == AdapterType.ITEM_PACKAGE.ordinal()) {
            final PackagesData packagesData = (PackagesData) getItem(position);
            holder.packageName.setText(packagesData.getName());
            // The coin value is followed directly by the item_package_coin string, with no
            // separator added here.
            holder.packageCoin.setText(packagesData.getCoin() + context.getString(R.string.item_package_coin));
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buyPackageListener != null) {
                        buyPackageListener.onBuyPackage(packagesData.getId());
                    }
                }
            });

            // Returning false leaves every key event to the default handling.
            holder.itemView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = getItem(position);
        if (item instanceof HeaderData) {
            return AdapterType.HEADER.ordinal();
        }

        return AdapterType.ITEM_PACKAGE.ordinal();
    }

    public boolean isItemPackage(int position) {
        return getItemViewType(position) == AdapterType.ITEM_PACKAGE.ordinal();
    }

    private Object getItem(int position) {
        // A position outside 0 to items.size()-1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return items == null ? null : items.get(position);
    }

    /**
     * Fills only the fields for one row kind, chosen by the inflated layout's root id; the other
     * kind's fields stay null. Each layout's root must therefore carry the id item_package_header
     * or item_package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView headerName;
        public TextView headerDescription;
        public TextView packageName;
        public TextView packageCoin;
        public Button buyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            int id = itemView.getId();
            if (id == R.id.item_package_header) {
                headerName = (TextView) itemView.findViewById(R.id.item_header_name);
                headerDescription = (TextView) itemView.findViewById(R.id.item_header_description);
            } else if (id == R.id.item_package) {
                packageName = (TextView) itemView.findViewById(R.id.item_package_name);
                packageCoin = (TextView) itemView.findViewById(R.id.item_package_coin);
                buyButton = (Button) itemView.findViewById(R.id.item_package_button);
            }
        }
    }

    /**
     * Holds the group's title and description for the header row; its class is what marks position
     * 0 as a header.
     */
    private class HeaderData {
        public String title;
        public String description;

        public HeaderData(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }
}
