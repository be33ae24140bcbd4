/*
 * Tab adapter for the radio activity's ViewPager. The tab count and titles come from the
 * activity's placeholders list, with zero tabs when that list is null. Each title is a text tab
 * that, when clicked, moves the pager to its own position through RadioTabClickListener.
 */
package com.ixtenia.voaenglish;

import android.content.Context;
import android.graphics.Color;

import com.ixtenia.framework.viewpager.TabAdapter;
import com.ixtenia.framework.viewpager.TabIndicator;
import com.ixtenia.framework.viewpager.TabItemView;
import com.ixtenia.framework.viewpager.TabPageItem;
import com.ixtenia.framework.viewpager.TextTabView;
import com.ixtenia.voaenglish.util.CardColors;

class RadioTabAdapter extends TabAdapter {

	RadioTabAdapter(final EnglishRadio radio) {
		this.radio = radio;
	}

	@Override
	public int getCount() {
		return radio.placeholders == null ? 0 : radio.placeholders.size();
	}

	@Override
	public TabIndicator getIndicator(Context context) {
		return null;
	}

	@Override
	public TabPageItem getTitleView(Context context, int position) {
		final TabItemView item = new TextTabView(context);
		item.setText(radio.placeholders.get(position));
		// 设置文字大小
		item.setTextSize(1, 18);
		// 设置文字在正常和选中状态下的颜色
		item.setNormalColor(Color.parseColor("#333333"));
		// The selected colour comes from theme colour index 2, while unselected text keeps a fixed
		// dark grey.
		item.setSelectedColor(Color.parseColor(CardColors.getThemeColor(2)));
		// Each tab gets its own listener holding its position, so a click needs no lookup.
		item.setOnClickListener(new RadioTabClickListener(this, position));
		return item;
	}

	final EnglishRadio radio;
}
