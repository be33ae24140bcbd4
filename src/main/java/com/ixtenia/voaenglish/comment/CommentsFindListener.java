/*
 * Receives the result of a comment query and stores it on the fragment. It then tells the
 * fragment's handler which outcome happened, choosing the message by the load mode given at
 * construction.
 */
package com.ixtenia.voaenglish.comment;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.voaenglish.entity.CommentsBean;

import java.util.List;

class CommentsFindListener extends FindListener<CommentsBean> {
	final CommentListFragment fragment;
	private final int loadMode;

	CommentsFindListener(CommentListFragment fragment,
			int loadMode) {
		this.fragment = fragment;
		this.loadMode = loadMode;
	}

	@Override
	public void onError(int arg0, String arg1) {
		// Any failure sends message 3, the same code used for an empty refresh or an empty
		// load-more result.
		fragment.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(List<CommentsBean> list) {

		// The list is stored before any message is sent, so the handler can read it when the
		// message arrives.
		fragment.pendingComments = list;
		// 获取用户评论
		if (loadMode == 1) {
			// In mode 1 an empty or null result sends no message at all; only a non-empty one
			// sends 0.
			if (fragment.pendingComments == null
					|| fragment.pendingComments.size() < 1) {

			} else {
				// 填充评论
				fragment.handler.sendEmptyMessage(0);
			}
		} else if (loadMode == 2) {
			if (fragment.pendingComments == null
					|| fragment.pendingComments.size() < 1) {
				// 无数据
				fragment.handler.sendEmptyMessage(3);
			} else {
				// 刷新成功
				fragment.handler.sendEmptyMessage(1);
			}
		} else if (loadMode == 3) {
			if (fragment.pendingComments == null
					|| fragment.pendingComments.size() < 1) {
				// 没有更多数据
				fragment.handler.sendEmptyMessage(3);
			} else {
				// 加载更多完成
				fragment.handler.sendEmptyMessage(2);
			}
		}
	}
}
