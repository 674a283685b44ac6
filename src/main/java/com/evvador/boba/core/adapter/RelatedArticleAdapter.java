/*
 * Shows each related article's title in a one-text row, reusing a ViewHolder kept in the row
 * view's tag when a recycled row is handed back.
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
import com.evvador.boba.core.remotemodel.ArticleItem;

import java.util.List;

public class RelatedArticleAdapter extends ArrayAdapter<ArticleItem> {
    public Context context;

    public RelatedArticleAdapter(Context context, List<ArticleItem> items) {
        // Resource id 0 is passed because getView inflates related_article_item itself and never
        // falls back to the superclass's view creation.
        super(context, 0, items);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Requires an Activity context; any other Context makes this cast throw.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.related_article_item, parent, false);

            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.article_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ArticleItem articleItem = getItem(position);
        if (articleItem != null) {
            // A missing title view is skipped rather than failing the row.
            if (holder.nameText != null) {
                holder.nameText.setText(articleItem.getArticleTitle());
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView nameText;

        private ViewHolder() {
        }
    }
}
