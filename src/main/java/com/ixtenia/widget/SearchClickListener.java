/*
 * Click listener that submits the search input's text to the CommonSearch callback.
 */
package com.ixtenia.widget;

import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class SearchClickListener implements View.OnClickListener {
	final CommonSearch search;

	SearchClickListener(final CommonSearch search) {
		this.search = search;
	}

	@Override
	public void onClick(View v) {
		String searchStr = search.searchInput.getText().toString();
		// Non-blank text hides the soft keyboard even when there is no callback, then has every
		// space removed before onSearch, e.g. "a b" becomes "ab"; blank text calls onSearchEmpty
		// instead.
		if (AppUtils.isNotBlank(searchStr)) {
			AppUtils.toggleSoftInput(search.context, false);
			if (search.callback != null) {
				searchStr = searchStr.replace(" ", "");
				search.callback.onSearch(searchStr);
			}
		} else if (search.callback != null) {
			search.callback.onSearchEmpty();
		}
	}
}
