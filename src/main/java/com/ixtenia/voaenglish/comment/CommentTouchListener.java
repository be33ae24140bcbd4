/*
 * Hides the soft keyboard on any touch of the CommentFragment's refresh layout and returns false,
 * so the layout still handles the touch for scrolling and pulling.
 */
package com.ixtenia.voaenglish.comment;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class CommentTouchListener implements View.OnTouchListener {

	final CommentFragment fragment;
	
	CommentTouchListener(final CommentFragment fg){
		this.fragment = fg;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		AppUtils.toggleSoftInput(fragment.getActivity(), false);
		return false;
	}
}
