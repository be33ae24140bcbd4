/*
 * Shows the activity's lrcList as two-line rows, reading currentLrcIndex and the show_chinese
 * setting on each bind, so notifyDataSetChanged picks up a new current line or a toggled setting.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.util.SettingsStore;

/**
 * 歌词列表：英文一行、中文一行（show_chinese 关闭时不显示），当前句高亮。
 */
class NewsAdapter extends BaseAdapter {

	final NewsContent activity;

	NewsAdapter(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.lrcList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.lrcList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		LrcBean bean = activity.lrcList.get(position);
		TextView en = (TextView) convertView.findViewById(android.R.id.text1);
		TextView zh = (TextView) convertView.findViewById(android.R.id.text2);
		en.setText(bean.getEn());
		// Only the row at currentLrcIndex gets the highlight colour and every other row gets the
		// default, which matters because rows are recycled.
		en.setTextColor(position == activity.currentLrcIndex ? 0xff3dac5b : 0xff333333);
		zh.setText(bean.getZh());
		// Hidden when the setting is off or the line has no Chinese text; the setting counts as on
		// while unset.
		zh.setVisibility(SettingsStore.getBoolean("show_chinese", true) && bean.getZh() != null ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
