package com.ixtenia.voaenglish.daily;

import android.support.v4.view.dj;

/**
 * Copies the selected page index into currentPage, which onTouch compares with the last page.
 */
public class PageChangeListener implements dj {

	final ActivityViewpager activity;

	public PageChangeListener(ActivityViewpager activity) {
		this.activity = activity;
	}

	@Override
	public void b(int value) {

	}

	@Override
	public void a(int position, float offset, int offsetPixels) {

	}

	// remembers the selected page
	@Override
	public void a(int position) {
		activity.currentPage = position;
	}
}
