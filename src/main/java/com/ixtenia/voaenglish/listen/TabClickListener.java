/*
 * Selects the page of the adapter model's view pager whose index matches the clicked tab's
 * position.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final TabPagerAdapter adapter;
	private final int position;

	TabClickListener(TabPagerAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.model.viewPager
				.setCurrentItem(position);
	}
}
