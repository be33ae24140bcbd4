/*
 * Completes a send started by CommentFragment.sendComment, clearing the sending flag on success
 * and on failure so the next tap can send again.
 */
package com.ixtenia.voaenglish.comment;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.voaenglish.util.AppUtils;

class CommentSaveListener extends SaveListener {

	final CommentFragment fragment;

	CommentSaveListener(CommentFragment f) {
		this.fragment = f;
	}

	@Override
	public void onFailure(int arg0, String arg1) {
		// put the unsent text back into the input
		if (AppUtils.isNotBlank(fragment.pendingContent)) {
			fragment.commentInput.setText(fragment.pendingContent);
		}
		fragment.showToastText(fragment.translate("评论失败!"));
		fragment.sending = false;
	}

	@Override
	public void onSuccess() {
		// On success the kept text is dropped and a refresh is started so the new comment can
		// appear.
		fragment.pendingContent = "";
		fragment.sending = false;
		fragment.showToastText(fragment.translate("评论成功!"));
		fragment.refreshLayout.startRefresh();
	}
}
