/*
 * RecyclerView holder for a part row that looks up the name text and its container once, when
 * created, so binding code can use them without searching the view again.
 */
package com.evvador.boba.leanback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvador.boba.R;

public class PartItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public LinearLayout container;

    public PartItemViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.part_item_name);
        container = itemView.findViewById(R.id.part_container);
    }
}
