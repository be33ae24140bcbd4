/*
 * Connects the search bar to SearchFragment. An empty submit shows the keyword hint toast, a
 * submit searches with page 6, and clearing the text shows the history tags again.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.widget.SearchCallback;

class SearchBarListener implements SearchCallback {
	final SearchFragment owner;

	SearchBarListener(SearchFragment searchFragment) {
		owner = searchFragment;
	}

	@Override
	public void onSearchEmpty() {
		owner.showToast(R.string.keyword);
	}

	@Override
	public void onSearch(String key) {
		owner.search(key, 6);
	}

	@Override
	public void onSearchClear() {
		owner.historyLayout.setVisibility(View.VISIBLE);
	}
}
