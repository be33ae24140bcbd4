/*
 * Click listener that empties the search input, then calls onSearchClear on the search's callback
 * if one is set.
 */
package com.ixtenia.widget;

import android.view.View;

class SearchClearListener implements View.OnClickListener {

	final CommonSearch search;

	SearchClearListener(final CommonSearch search) {
		this.search = search;
	}

	@Override
	public void onClick(View v) {
		search.searchInput.setText("");
		if (search.callback != null) {
			search.callback.onSearchClear();
		}
	}
}
