/*
 * Supplies one row per entry of RadioOnlineIndex.menuRadios, recycling row views through
 * ViewHolder tags. It reads the list afresh on every call, so replacing menuRadios and calling
 * notifyDataSetChanged is enough to refresh the rows.
 */
package com.ixtenia.voaenglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.MenuRadio;
import com.ixtenia.voaenglish.util.AppUtils;

class RadioAdapter extends BaseAdapter {
    final RadioOnlineIndex index;

    RadioAdapter(RadioOnlineIndex radioOnlineIndex) {
        this.index = radioOnlineIndex;
    }

    @Override
    public int getCount() {
        return index.menuRadios != null ? index.menuRadios.size() : 0;
    }

    /**
     * Returns the position itself rather than the MenuRadio, so callers read index.menuRadios
     * directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(index).inflate(R.layout.menu_list_item, parent, false);
            holder = new ViewHolder(this);
            holder.icon = (ImageButton) convertView.findViewById(R.id.itemIcon);
            holder.label = (TextView) convertView.findViewById(R.id.itemLabel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A blank name falls back to the fixed default label, and both go through index.localize.
        if (AppUtils.isNotBlank(((MenuRadio) index.menuRadios.get(position)).getName())) {
            holder.label.setText("" + index.localize(((MenuRadio) index.menuRadios.get(position)).getName()));
        } else {
            holder.label.setText("" + index.localize("英语电台"));
        }
        // Icons cycle through itemIds: with 5 ids, position 7 takes itemIds[2]. itemIds must not
        // be empty.
        int iconIndex = position % index.itemIds.length;
        holder.icon.setImageResource(index.itemIds[iconIndex]);
        return convertView;
    }
}
