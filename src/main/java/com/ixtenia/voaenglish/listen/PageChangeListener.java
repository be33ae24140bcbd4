/*
 * Moves the model's view pager to whichever page the page-select widget reports.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.framework.viewpager.PageSelectListener;

class PageChangeListener implements PageSelectListener {
	final ModelReciteRead model;

	PageChangeListener(ModelReciteRead model) {
		this.model = model;
	}

	@Override
	public void onPageSelect(int position) {
		model.viewPager.setCurrentItem(position);
	}

}
