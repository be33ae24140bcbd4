/*
 * Posted with a delay by CommentFragment.scheduleRefresh; resets paging and starts the refresh
 * layout's refresh.
 */
package com.ixtenia.voaenglish.comment;

class CommentRefreshRunnable implements Runnable {

	final CommentFragment fragment;

	CommentRefreshRunnable(CommentFragment f) {
		this.fragment = f;
	}

	@Override
	public void run() {
		fragment.pageIndex = 0;
		fragment.refreshLayout.startRefresh();
	}

}
