package com.ixtenia.framework.viewpager;

import android.support.v4.view.ViewPager;

public final class ViewPagerHelper {
	private ViewPagerHelper() {
	}

	/**
	 * The indicator follows the pager from now on, starting at its current page.
	 */
	public static void bind(MagicIndicator indicator, ViewPager viewPager) {
		viewPager.addOnPageChangeListener(indicator);
		indicator.onPageSelected(viewPager.getCurrentItem());
	}
}
