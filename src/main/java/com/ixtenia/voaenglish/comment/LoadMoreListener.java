/*
 * Loads more comments in mode 3 when the list asks for the next page.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.framework.widget.Callback;

class LoadMoreListener implements Callback {
	final CommentListFragment fragment;

	LoadMoreListener(CommentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadComments(false, 3);
	}
}
