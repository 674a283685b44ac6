/*
 * Lists a movie's parts as buttons, each labelled with its part number; pressing one passes its
 * position to the fragment's onEpisodeSelected. Rows are recycled, with a ViewHolder kept in each
 * view's tag so the button is looked up once per inflated view.
 */
package com.evvador.boba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.evvador.boba.R;
import com.evvador.boba.data.PartData;
import com.evvador.boba.ui.fragment.MovieDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class EpisodeMovieAdapter extends BaseAdapter {

    private MovieDetailFragment fragment;
    private int layoutResId = R.layout.movie_item_episode;

    private List<PartData> parts;

    @Override
    public Object getItem(int i) {
        return getPart(i);
    }

    /**
     * The parts are copied, so later changes to the caller's list don't reach the adapter; a null
     * list throws in addAll.
     */
    public EpisodeMovieAdapter(MovieDetailFragment fragment, List<PartData> parts) {
        this.fragment = fragment;
        this.parts = new ArrayList<>();
        this.parts.addAll(parts);
    }

    @Override
    public int getCount() {
        return parts == null ? 0 : parts.size();
    }

    public PartData getPart(int position) {
        if (parts == null && parts.size() <= 0) {
            return null;
        }
        // Position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        return parts.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        if (contentView == null) {
            final LayoutInflater layoutInflater = fragment.getActivity().getLayoutInflater();
            contentView = layoutInflater.inflate(layoutResId, viewGroup, false);
            final ViewHolder viewHolder = new ViewHolder();

            viewHolder.button = (Button) contentView.findViewById(R.id.button_episode);

            contentView.setTag(viewHolder);
        }

        final ViewHolder viewHolder = (ViewHolder) contentView.getTag();
        final PartData model = getPart(position);

        if (model != null) {
            viewHolder.button.setText(String.valueOf(model.getPartNumber()));
        }

        // The listener is set again on every bind, so a recycled button reports the position it
        // now shows, not the one it was first inflated for.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onEpisodeSelected(position);
            }
        });

        return contentView;
    }

    private static class ViewHolder {

        Button button = null;
    }
}
