/*
 * On pull-to-refresh, resets the comment page index to zero and then reloads in mode 2.
 */
package com.ixtenia.voaenglish.comment;

class RefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final CommentListFragment fragment;

	RefreshListener(CommentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.pageIndex = 0;
		fragment.loadComments(false, 2);
	}
}
