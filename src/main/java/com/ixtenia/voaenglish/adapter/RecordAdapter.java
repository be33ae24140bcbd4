/*
 * Binds lessons to rows and tracks a selection of row indices for edit mode. The selection holds
 * positions, not records, so it stays tied to indices when setData swaps the list, and
 * getSelectedRecords maps them back in list order. Every setter ends in a rebind, so the check
 * boxes follow editMode and the selection.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.SmartRoundImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of lessons (title, date, read count, cover). In edit mode each row shows a check box and
 * taps toggle its selection, e.g. to download the selected lessons.
 */
public class RecordAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<RecordBean> records;
    private boolean editMode;
    /**
     * Row indices; a position past the end of the current list is ignored by getSelectedRecords.
     */
    private final Set<Integer> selected = new HashSet<Integer>();

    public RecordAdapter(Context context, List<RecordBean> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    public void setData(List<RecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void updateRecords(List<RecordBean> records) {
        setData(records);
    }

    /**
     * Leaving edit mode clears the selection.
     */
    public void setEditMode(List<RecordBean> records, boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selected.clear();
        }
        setData(records);
    }

    /**
     * Sets the mode and either selects every index of the given list or, with allSelected false,
     * clears the selection.
     */
    public void setAllSelected(List<RecordBean> records, boolean editMode, boolean allSelected) {
        this.editMode = editMode;
        selected.clear();
        for (int i = 0; allSelected && i < records.size(); i++) {
            selected.add(i);
        }
        setData(records);
    }

    public void toggleSelection(int position) {
        // Set.remove(Object) boxes the int and returns false when it is absent, in which case the
        // index is added.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    public List<RecordBean> getSelectedRecords() {
        List<RecordBean> list = new ArrayList<RecordBean>();
        // Walking the list in order yields selected records by position, e.g. a selection {4, 1}
        // gives record 1 and then record 4.
        for (int i = 0; records != null && i < records.size(); i++) {
            if (selected.contains(i)) {
                list.add(records.get(i));
            }
        }
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listen_listitem_record, parent, false);
        }
        RecordBean record = records.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        // The Chinese title is shown when isValidText accepts it, otherwise the English one.
        title.setText(AppUtils.toTraditionalIfNeeded(AppUtils.isValidText(record.getTitleZh(), 1)
                ? record.getTitleZh() : record.getTitleEn()));
        ((TextView) convertView.findViewById(R.id.sub_title)).setText(
                AppUtils.formatTimestampOrNow(record.getUpdateTime(), "yyyy-MM-dd"));
        ((TextView) convertView.findViewById(R.id.read_count)).setText(record.getReadCount());
        SmartRoundImageView cover = (SmartRoundImageView) convertView.findViewById(R.id.icon);
        if (AppUtils.isValidText(record.getPic(), 5)) {
            cover.setImageUrl(record.getPic());
        } else {
            // Clearing the cover stops a recycled row from keeping the previous row's image.
            cover.setImageDrawable(null);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The checked state is set even when the box is hidden, so every recycled row matches the
        // selection.
        checkBox.setChecked(selected.contains(position));
        return convertView;
    }
}
