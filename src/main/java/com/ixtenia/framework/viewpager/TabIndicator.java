package com.ixtenia.framework.viewpager;

import android.view.View;

/**
 * Drawn over the tabs of a CommonNavigator: follows the pager as it scrolls from the tab "from"
 * to the tab "to" (fraction 0 to 1).
 */
public interface TabIndicator {
	public void onPageScrolled(View from, View to, float fraction);
}
