/*
 * Binds a list of records to two-line rows; the list is held by reference, so an owner that
 * changes it need only call notifyDataSetChanged.
 */
package com.ixtenia.voaenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

/**
 * 栏目文章列表（BBCEnglishMain、ObamaWeekly）：标题和更新时间。
 */
class RecordAdapter2 extends BaseAdapter {

	final Context context;
	final List<RecordBean> records;

	RecordAdapter2(Context context, List<RecordBean> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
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
			// Recycled rows are reused as they are, since both texts are set again on each bind.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// The title passes through AppUtils.toTraditionalIfNeeded, while the update time is shown
		// as the raw string.
		RecordBean record = records.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(AppUtils.toTraditionalIfNeeded(record.getTitle()));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(record.getUpdatetime());
		return convertView;
	}
}
