/*
 * Tab adapter for the search activity's pager. The tab count and labels come from its tabTitles
 * list, with zero tabs when that list is null. Each label is a text tab wired to a
 * SearchTabClickListener for its position.
 */
package com.ixtenia.voaenglish;

import android.content.Context;
import android.graphics.Color;

import com.ixtenia.framework.viewpager.TabAdapter;
import com.ixtenia.framework.viewpager.TabIndicator;
import com.ixtenia.framework.viewpager.TabItemView;
import com.ixtenia.framework.viewpager.TabPageItem;
import com.ixtenia.framework.viewpager.TextTabView;

class SearchTabAdapter extends TabAdapter {

	SearchTabAdapter(ActivitySearch activitySearch) {
		search = activitySearch;
	}

	@Override
	public int getCount() {
		return search.tabTitles == null ? 0 : search.tabTitles.size();
	}

	@Override
	public TabIndicator getIndicator(Context context) {
		return null;
	}

	@Override
	public TabPageItem getTitleView(Context context, int position) {
		TabItemView item = new TextTabView(context);
		item.setText(search.tabTitles.get(position));
		// 设置文字大小
		item.setTextSize(1, 18);
		// 设置文字在正常和选中状态下的颜色
		item.setNormalColor(Color.parseColor("#8affffff"));
		// Unselected labels are white at alpha 0x8a, so they show semi-transparent; the selected
		// label is opaque white.
		item.setSelectedColor(Color.WHITE);
		item.setOnClickListener(new SearchTabClickListener(this, position));
		return item;
	}

	final ActivitySearch search;
}
