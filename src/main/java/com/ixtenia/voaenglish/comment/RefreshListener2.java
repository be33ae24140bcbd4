package com.ixtenia.voaenglish.comment;

import android.support.v4.widget.bc;

/**
 * Registered as the list's refresh listener. It starts no search and only switches the refreshing
 * state off.
 */
class RefreshListener2 implements bc {
	final SearchFragment owner;

	RefreshListener2(SearchFragment searchFragment) {
		owner = searchFragment;
	}

	@Override
	public void a() {
		owner.refreshLayout.setRefreshing(false);
	}
}
