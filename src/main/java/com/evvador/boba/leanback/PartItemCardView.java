/*
 * Card showing one part as a label followed by the part's name. The constructor inflates the part
 * layout into the card, loads the label once, and installs a focus listener that swaps the
 * container's background between two colors. bindItem only rewrites the name text, so the same
 * card can be rebound to other parts.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.PartItem;

public class PartItemCardView extends BaseCardView {
    public String label;

    public PartItemCardView(Context context) {
        super(context, null, R.style.PartItemCardStyle);
        // Read once per card from resources and reused on every bind.
        label = context.getResources().getString(R.string.part_item_label);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.part_item, this);
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The container is looked up on each focus change instead of being stored in a
                // field.
                View container = findViewById(R.id.part_container);
                if (hasFocus) {
                    container.setBackgroundColor(context.getResources().getColor(R.color.hp_red_leanback));
                } else {
                    container.setBackgroundColor(context.getResources().getColor(R.color.hp_blue));
                }
            }
        });

        setFocusable(true);
    }

    public void bindItem(PartItem item) {
        TextView tv = (TextView)findViewById(R.id.part_item_name);
        // The result is the label, a space and the part name, such as the label followed by " 2"
        // for a part named "2".
        tv.setText(label + " " + item.getName());
    }
}
