/*
 * When a page is selected, makes the fragment at the same index the header pager's scrollable
 * container; each fragment must implement ScrollableViewProvider or the cast fails.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.widget.ScrollableViewProvider;

class PagePositionListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final ActivityModel model;

	PagePositionListener(ActivityModel model) {
		this.model = model;
	}

	@Override
	public void onPageSelected(int position) {
		model.headerPager
				.setCurrentScrollableContainer((ScrollableViewProvider) model.fragments
						.get(position));
	}
}
