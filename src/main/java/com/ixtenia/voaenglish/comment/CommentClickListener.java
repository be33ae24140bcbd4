/*
 * Forwards a click on the send button to CommentFragment.sendComment, which guards against
 * repeated sends itself.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

	final CommentFragment fragment;

	CommentClickListener(CommentFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.sendComment();
	}

}
