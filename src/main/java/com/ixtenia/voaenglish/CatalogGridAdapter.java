/*
 * Adapts the activity's catalogs list to grid cells and reuses recycled item views. Icons repeat
 * by position modulo the icon count, so with 4 icons position 5 gets icon 1. Item ids are simply
 * positions.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 栏目列表：图标按位置轮流取 categoryIcons。
 */
class CatalogGridAdapter extends BaseAdapter {

	final RadioMore activity;

	CatalogGridAdapter(RadioMore activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count reads the live list, so the adapter must be notified after catalogs changes.
		return activity.catalogs.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.catalogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.menu_list_item, parent, false);
		}
		((ImageButton) convertView.findViewById(R.id.itemIcon)).setImageResource(activity.categoryIcons[position % activity.categoryIcons.length]);
		((TextView) convertView.findViewById(R.id.itemLabel)).setText(activity.translate(activity.catalogs.get(position).getName()));
		return convertView;
	}
}
