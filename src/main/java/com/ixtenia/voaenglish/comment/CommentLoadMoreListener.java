/*
 * Turns a load-more request into a fresh query of the next page with load type 3, which the
 * handler appends to the list.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.framework.reflesh.LoadMoreListener;

class CommentLoadMoreListener implements LoadMoreListener {

	final CommentFragment fragment;
	
	CommentLoadMoreListener(final CommentFragment fg){
		this.fragment = fg;
	}
	
	@Override
	public void onLoadMore() {
		fragment.loadComments(false, 3);
	}
}
