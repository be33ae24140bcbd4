/*
 * Receives the result of a comment query, stores the page in the fragment's pendingComments and
 * tells the fragment's handler which message to run, chosen by the load type given at
 * construction.
 */
package com.ixtenia.voaenglish.comment;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.voaenglish.entity.CommentsBean;

import java.util.List;

class CommentFindListener extends FindListener<CommentsBean> {

	final CommentFragment fragment;
	private final int loadType;
	
	CommentFindListener(final CommentFragment fg,int loadType){
		this.fragment = fg;
		this.loadType = loadType;
	}
	
	@Override
	public void onError(int arg0, String arg1) {
		// Any query error ends loading through message 3, whatever the load type.
		fragment.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<CommentsBean> arg0) {
		fragment.pendingComments = arg0;
		if (loadType == 1) {
			// An empty cache result on the first load sends nothing; the delayed refresh scheduled
			// in initData still follows.
			if (fragment.pendingComments != null && fragment.pendingComments.size() >= 1) {
				fragment.handler.sendEmptyMessage(0);
			}
		} else if (loadType == 2) {
			if (fragment.pendingComments != null && fragment.pendingComments.size() >= 1) {
				fragment.handler.sendEmptyMessage(1);
			} else {
				fragment.handler.sendEmptyMessage(3);
			}
		} else if (loadType == 3) {
			if (fragment.pendingComments != null && fragment.pendingComments.size() >= 1) {
				fragment.handler.sendEmptyMessage(2);
			} else {
				fragment.handler.sendEmptyMessage(3);
			}
		}
	}

	
}
