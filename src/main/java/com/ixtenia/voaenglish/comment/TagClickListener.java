/*
 * Click handler for one search-history tag: it puts the tag's text in the search bar and searches
 * it with page 6.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

class TagClickListener implements View.OnClickListener {
	final SearchFragment owner;
	private final String tag;

	TagClickListener(SearchFragment searchFragment, String txt) {
		owner = searchFragment;
		tag = txt;
	}

	@Override
	public void onClick(View v) {
		try {
			owner.searchBar.setText(tag);
			owner.search(tag, 6);
		} catch (Exception e) {
		}
	}
}
