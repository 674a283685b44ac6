package com.evvador.boba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.leanback.PartItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the parts of one movie, one part_item view per part labelled with the part label and the
 * part name; a click reports the holder, its position and the part to the listener.
 */
public class MoviePartAdapter extends RecyclerView.Adapter<PartItemViewHolder> {

    public interface OnItemClickedListener {
        void onItemClicked(PartItemViewHolder holder, int position, PartItem item);
    }

    private Context context;
    private String label;
    private List<PartItem> parts;
    private OnItemClickedListener onItemClickedListener;

    public MoviePartAdapter(Context context, List<PartItem> parts) {
        this.context = context;
        this.label = context.getResources().getString(R.string.part_item_label);
        // Copies the given list, so later changes to the caller's list do not show here.
        this.parts = new ArrayList<>();
        if (parts != null) {
            this.parts.addAll(parts);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    @Override
    public PartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.part_item, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        final PartItemViewHolder holder = new PartItemViewHolder(view);
        // Same colours as PartItemCardView: red while focused, blue otherwise.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (holder.container != null) {
                    holder.container.setBackgroundColor(context.getResources().getColor(
                            hasFocus ? R.color.hp_red_leanback : R.color.hp_blue));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final PartItemViewHolder holder, int position) {
        final PartItem item = parts.get(position);
        if (holder.nameText != null) {
            // The label and the part name are joined by one space.
            holder.nameText.setText(label + " " + item.getName());
        }

        // Set on every bind so a recycled view reports its current position and part.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(holder, holder.getAdapterPosition(), item);
                }
            }
        });
    }
}
