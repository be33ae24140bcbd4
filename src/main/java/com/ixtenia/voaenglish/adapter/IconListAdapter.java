/*
 * Shows a list of text labels, each optionally paired with an icon. Finished rows are reused
 * through an IconViewHolder kept in each row's tag. The showIcons flag only chooses which layout
 * is inflated. Whether the icon view is shown is decided on every bind by whether an icon array
 * was supplied, so both layouts must contain tv_name and iv_share views.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;

import java.util.List;

public class IconListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> labels;
    private int[] iconIds;
    private boolean showIcons;

    public IconListAdapter(Context context, boolean showIcons, List<String> labels, int[] icons) {
        this.inflater = LayoutInflater.from(context);
        this.showIcons = showIcons;
        this.labels = labels;
        this.iconIds = icons;
    }


    @Override
    public int getCount() {
        // A null label list gives an empty list instead of failing.
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the label, so callers look labels up by position.
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        IconViewHolder holder;
        // A new row looks up its views once and caches them in the tag; a recycled row reuses that
        // holder, so the layout choice is fixed for the adapter's lifetime.
        if (convertView == null) {
            if (showIcons) {
                view = inflater.inflate(R.layout.share_item, parent, false);
            } else {
                view = inflater.inflate(R.layout.text_item, parent, false);
            }
            holder = new IconViewHolder();
            holder.label = (TextView) view.findViewById(R.id.tv_name);
            holder.icon = (ImageView) view.findViewById(R.id.iv_share);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (IconViewHolder) convertView.getTag();
        }
        holder.label.setText(labels.get(position));
        // When icons are given, iconIds is indexed by row position, so it needs at least as many
        // entries as there are labels; for example, 4 labels need indices 0 to 3.
        if (iconIds != null) {
            holder.icon.setImageResource(iconIds[position]);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        return view;
    }
}
