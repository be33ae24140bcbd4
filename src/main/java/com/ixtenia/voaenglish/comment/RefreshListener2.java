/*
 * Pull-to-refresh listener for SearchFragment that hides the spinner at once; pulling never reruns
 * the search.
 */
package com.ixtenia.voaenglish.comment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	final SearchFragment owner;

	RefreshListener2(SearchFragment searchFragment) {
		owner = searchFragment;
	}

	@Override
	public void onRefresh() {
		owner.refreshLayout.setRefreshing(false);
	}
}
