/*
 * Connects pull-to-refresh to the CommentFragment: a pull resets paging and queries the first page
 * afresh with load type 2. A pull is allowed only when ScrollHelper.isStuck reports it for the
 * frame, content and header.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.framework.reflesh.PtrFrame;
import com.ixtenia.framework.reflesh.PtrHandler;
import com.ixtenia.framework.reflesh.ScrollHelper;

class CommentRefreshListener implements PtrHandler {

	final CommentFragment fragment;

	CommentRefreshListener(CommentFragment f) {
		this.fragment = f;
	}

	@Override
	public void onRefresh(PtrFrame frame) {
		fragment.pageIndex = 0;
		fragment.loadComments(false, 2);
	}

	@Override
	public boolean canRefresh(PtrFrame frame, View content, View header) {
		return ScrollHelper.isStuck(frame, content, header);
	}

}
