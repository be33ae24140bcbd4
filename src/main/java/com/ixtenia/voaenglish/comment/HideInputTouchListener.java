/*
 * Hides the soft keyboard on any touch of the view it is attached to, and returns false so the
 * touch still reaches that view's own handling.
 */
package com.ixtenia.voaenglish.comment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class HideInputTouchListener implements View.OnTouchListener {
	final CommentListFragment fragment;

	HideInputTouchListener(CommentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		AppUtils.toggleSoftInput((Context) fragment.getActivity(), false);
		return false;
	}
}
