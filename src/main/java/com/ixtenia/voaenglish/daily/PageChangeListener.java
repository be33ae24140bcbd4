/*
 * Keeps the activity's currentPage equal to the selected page index, which the activity's touch
 * handler compares with the last page. The scroll callbacks do nothing.
 */
package com.ixtenia.voaenglish.daily;

import android.support.v4.view.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ActivityViewpager activity;

	public PageChangeListener(ActivityViewpager activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int value) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	// remembers the selected page
	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
	}
}
