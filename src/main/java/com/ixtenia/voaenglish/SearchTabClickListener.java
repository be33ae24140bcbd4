/*
 * Click handler for one search tab that moves the search activity's pager to the index captured at
 * construction.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class SearchTabClickListener implements android.view.View.OnClickListener {

	SearchTabClickListener(SearchTabAdapter searchTabAdapter, int i) {
		tabAdapter = searchTabAdapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		tabAdapter.search.pager.setCurrentItem(position);
	}

	final SearchTabAdapter tabAdapter;
	private final int position;
}
