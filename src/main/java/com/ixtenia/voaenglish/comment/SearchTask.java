/*
 * Fetches one page of search results for a keyword on a background thread and stores it in
 * SearchFragment.pendingResults. It then posts 0 to the handler for a non-empty batch, or 3 for an
 * empty, null or failed one.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.entity.DailyControl;

class SearchTask implements Runnable {
	final SearchFragment owner;
	private final String keyword;
	private final int page;

	SearchTask(SearchFragment searchFragment, String key, int p) {
		owner = searchFragment;
		keyword = key;
		page = p;
	}

	public void run() {
		try {
			owner.pendingResults = DailyControl.getSearchListen(keyword, page);
			if (owner.pendingResults == null || owner.pendingResults.size() < 1) {
				owner.handler.sendEmptyMessage(3);
			} else {
				owner.handler.sendEmptyMessage(0);
			}
			owner.loading = false;
		} catch (Exception e) {
			owner.loading = false;
			owner.handler.sendEmptyMessage(3);
		}
	}
}
