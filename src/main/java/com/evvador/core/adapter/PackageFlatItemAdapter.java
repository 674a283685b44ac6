/*
 * Shows a flat list of package models in a RecyclerView, where each model's view type picks a
 * group header, a blank header, a spacer row or a package row. onCreateViewHolder inflates the
 * layout for the type, and onBindViewHolder hands off to the holder's bind, which reads the shared
 * items list by position. Package rows color their header by highlight type and pass the bound
 * PackagesData to the registered listener when their button is pressed.
 */
package com.evvador.core.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvador.core.R;
import com.evvador.core.model.PackageHeaderItem;
import com.evvador.core.model.PackageItemModel;
import com.evvador.core.model.PackagesData;

import java.util.List;

public class PackageFlatItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read by position in every bind; an item whose view type is 0 must be a PackageHeaderItem,
     * and one with a package type must be a PackagesData, or the holders' casts throw.
     */
    public List<PackageItemModel> items;

    /**
     * May be null; package rows read this field at click time, so a listener set after binding
     * still takes effect.
     */
    public OnPackageItemClicked clickListener;

    /**
     * Leaves context and items null, so getItemCount reports 0 until items are assigned.
     */
    public PackageFlatItemAdapter() {
    }

    public static List<PackageItemModel> getItems(PackageFlatItemAdapter adapter) {
        return adapter.items;
    }

    public static OnPackageItemClicked getClickListener(PackageFlatItemAdapter adapter) {
        return adapter.clickListener;
    }

    public void setClickListener(OnPackageItemClicked clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnPackageItemClicked {
        void onPackageClick(PackagesData item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no views.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type values match onCreateViewHolder: 0 is a header, 2 a blank header, 3 a clear
        // row, 4 a blank column, and any other value a package row.
        return (items == null || items.size() == 0) ? 0 : items.get(position).getViewType();
    }

    /**
     * Each holder that onCreateViewHolder makes extends BaseViewHolder, so this cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    public PackageFlatItemAdapter(Context context, List<PackageItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;

        // Types 3 and 4 share the spacer layout, and type 2 reuses the header layout but binds no
        // text, so blank headers keep whatever the layout holds.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_package_group_header, parent, false);
                viewHolder = new PackageGroupHeaderViewHolder(v);
                break;
            case 3:
            case 4:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_package_clear_row, parent, false);
                viewHolder = new PackageClearRowViewHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_package_group_header, parent, false);
                viewHolder = new PackageGroupBlankHeaderViewHolder(v);
                break;
            // Any other type, including 1, becomes a package row that gets the adapter's context
            // for color lookups.
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_package_data, parent, false);
                viewHolder = new PackageItemViewHolder(v, context);
        }

        return viewHolder;
    }


    /**
     * Lets onBindViewHolder bind any row type through one call; inner, so subclasses read the
     * adapter's items and clickListener.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    public class PackageGroupHeaderViewHolder extends BaseViewHolder {

        public TextView titleView;
        public TextView descView;

        public PackageGroupHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.package_group_title);
            descView = itemView.findViewById(R.id.package_group_desc);
        }

        @Override
        public void bind(int position) {
            // Returns early on a null or empty list, which also covers a bind that arrives after
            // the items were cleared.
            if (items == null || items.size() == 0) {
                return;
            }

            PackageHeaderItem item = (PackageHeaderItem) items.get(position);

            titleView.setText(item.getTitle());
            descView.setText(item.getSubtitle());
        }
    }

    /**
     * Fills a header slot with no content; bind leaves the inflated layout as it is.
     */
    public class PackageGroupBlankHeaderViewHolder extends BaseViewHolder {

        public PackageGroupBlankHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * Used for both types 3 and 4 as spacing with nothing to bind.
     */
    public class PackageClearRowViewHolder extends BaseViewHolder {

        public PackageClearRowViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class PackageItemViewHolder extends BaseViewHolder {

        public LinearLayout headerLayout;

        public TextView nameView;
        public TextView coinView;
        public Button button;
        public Context context;
        /**
         * Captured from the freshly inflated layout so a recycled row that showed a highlighted
         * package can be reset to the original look.
         */
        private final ColorStateList defaultNameColors;
        private final Drawable defaultHeaderBackground;

        public PackageItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            nameView = itemView.findViewById(R.id.item_package_name);
            coinView = itemView.findViewById(R.id.item_package_coin);
            button = itemView.findViewById(R.id.item_package_button);
            headerLayout = itemView.findViewById(R.id.package_item_header);
            defaultNameColors = nameView.getTextColors();
            defaultHeaderBackground = headerLayout.getBackground();
        }

        @Override
        public void bind(int position) {
            if (items == null || items.size() == 0) {
                return;
            }

            final PackagesData packageData = (PackagesData) items.get(position);

            nameView.setText(packageData.getName());
            coinView.setText(String.valueOf(packageData.getCoin()));
            // Highlight 1 gives a white name on green and 2 a white name on red. Other values
            // restore the layout's own colors.
            if (packageData.getHighlightType() == 1) {
                nameView.setTextColor(context.getResources().getColor(R.color.hp_white));
                headerLayout.setBackgroundResource(R.color.hp_green);
            } else if (packageData.getHighlightType() == 2) {
                nameView.setTextColor(context.getResources().getColor(R.color.hp_white));
                headerLayout.setBackgroundResource(R.color.hp_red_leanback);
            } else {
                nameView.setTextColor(defaultNameColors);
                headerLayout.setBackground(defaultHeaderBackground);
            }


            // A new listener replaces the previous one on each bind, so a recycled row always
            // reports the package last bound to it.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPackageClick(packageData);
                    }
                }
            });

        }
    }
}
