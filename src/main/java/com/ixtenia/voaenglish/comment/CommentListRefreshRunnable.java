/*
 * Posted with a delay by CommentListFragment.scheduleRefresh; it resets paging to the first page
 * and starts the swipe layout's refresh.
 */
package com.ixtenia.voaenglish.comment;

class CommentListRefreshRunnable implements Runnable {

	final CommentListFragment fragment;
	
	CommentListRefreshRunnable(final CommentListFragment f){
		this.fragment = f;
	}
	
	@Override
	public void run() {
		fragment.pageIndex = 0;
		fragment.swipeRefreshLayout.startRefresh();
	}

}
