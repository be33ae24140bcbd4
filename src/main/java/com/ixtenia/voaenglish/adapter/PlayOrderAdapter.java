/*
 * Lists the player's records and highlights the one at index current. A remove tap first notifies
 * the ActionListener with action 2, then shifts current so the same record stays highlighted, and
 * rebinds. setRecords replaces the list and the highlighted index together.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.framework.ThemeUtils;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.player.ActionListener;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

/**
 * Play list of the player: the playing record is shown in the theme colour, and the remove
 * button of a row reports action 2 with its position to the listener.
 */
public class PlayOrderAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<RecordBean> records;
    /**
     * Index of the playing record within records.
     */
    private int current;
    private ActionListener actionListener;

    public PlayOrderAdapter(Context context, List<RecordBean> records, int current) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.current = current;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public List<RecordBean> getRecords() {
        return records;
    }

    /**
     * Use this when the player's list changes, so that current matches the new list.
     */
    public void setRecords(List<RecordBean> records, int current) {
        this.records = records;
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_play_list, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_order);
        title.setText(AppUtils.toTraditionalIfNeeded(records.get(position).getName()));
        // The theme colour is read on every bind, so a theme change shows after the next rebind.
        title.setTextColor(position == current ? Color.parseColor(ThemeUtils.getThemeColor(1)) : Color.DKGRAY);
        // A new listener on each bind captures this row's position, so recycled rows report their
        // current index.
        convertView.findViewById(R.id.item_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener removes the record from the player's list, which this adapter shows.
                if (actionListener != null) {
                    actionListener.onAction(2, position);
                }
                // E.g. with current 3, removing row 1 makes current 2, keeping the same record
                // highlighted; removing row 3 leaves 3, which is the next record once the listener
                // has removed it.
                if (position < current) {
                    current--;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
