package com.ixtenia.framework.viewpager;

/**
 * Told which page a navigator item (e.g. a circle of CircleNavigator) was tapped for.
 */
public interface PageSelectListener {
	public void onPageSelect(int position);
}
