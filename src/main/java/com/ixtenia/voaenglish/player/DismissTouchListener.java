/*
 * Dismisses the play order dialog on any touch of its content area, and returns true so the touch
 * is consumed there.
 */
package com.ixtenia.voaenglish.player;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
	final PlayOrderDialog dialog;

	DismissTouchListener(PlayOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		dialog.dismiss();
		return true;
	}
}
