/*
 * Supplies the tab strip for the model's view pager: one text tab per entry in model.titles, plus
 * a rounded line indicator. Colors follow night mode, and mode 2 picks white-based values. A click
 * on a tab selects its page through TabClickListener.
 */
package com.ixtenia.voaenglish.listen;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ixtenia.framework.viewpager.DpUtil;
import com.ixtenia.framework.viewpager.LineIndicator;
import com.ixtenia.framework.viewpager.TabAdapter;
import com.ixtenia.framework.viewpager.TabIndicator;
import com.ixtenia.framework.viewpager.TabItemView;
import com.ixtenia.framework.viewpager.TabPageItem;
import com.ixtenia.framework.viewpager.TabTextView;
import com.ixtenia.voaenglish.player.ThemedActivity;

class TabPagerAdapter extends TabAdapter {

	final ActivityModel model;

	TabPagerAdapter(ActivityModel model) {
		this.model = model;
	}

	@Override
	public int getCount() {
		// No titles means no tabs.
		return model.titles == null ? 0 : model.titles
				.size();
	}

	@Override
	public TabIndicator getIndicator(Context context) {
		LineIndicator indicator = new LineIndicator(
				context);
		indicator.setMode(2);
		// Sizes are given in dp and converted to pixels for the context: 6 high, 10 wide, with a
		// corner radius of 3.
		indicator.setLineHeight(DpUtil.toPx(context,
				6D));
		indicator.setLineWidth(DpUtil.toPx(context,
				10D));
		indicator.setRoundRadius(DpUtil.toPx(context,
				3D));
		// The indicator background takes another color when ActivityModel reports night mode 2.
		indicator
				.setLineBgColor(((ActivityModel.getNightMode() == 2) ? Color
						.parseColor("#8affffff")
						: Color.parseColor("#ebebeb")));
		// Separate interpolators are set for the indicator's start and end, with the end
		// decelerating by a factor of 2.
		indicator
				.setStartInterpolator(new AccelerateInterpolator());
		indicator.setEndInterpolator(new DecelerateInterpolator(
				2.0F));
		indicator.setColors(Color
				.parseColor("#00c853"));
		return indicator;
	}

	@Override
	public TabPageItem getTitleView(Context context,
			int position) {
		TabTextView tabTextView = new TabItemView(
				context);
		tabTextView.setTextSize(1, 14F);
		tabTextView.setText((CharSequence) model.titles
				.get(position));
		// Tab text colors read ThemedActivity's night mode, while the indicator reads
		// ActivityModel's.
		if (ThemedActivity.getNightMode() == 2) {
			tabTextView.setNormalColor(Color
					.parseColor("#8affffff"));
			tabTextView.setSelectedColor(Color
					.parseColor("#ffffff"));
		} else {
			tabTextView.setNormalColor(Color
					.parseColor("#8a333333"));
			tabTextView.setSelectedColor(Color
					.parseColor("#333333"));
		}
		tabTextView
				.setOnClickListener(new TabClickListener(
						this, position));
		return tabTextView;
	}
}
