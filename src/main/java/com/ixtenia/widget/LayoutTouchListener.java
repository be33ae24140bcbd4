/*
 * Touch listener that calls the layout's handleTouchDown on a down event.
 */
package com.ixtenia.widget;

import android.view.MotionEvent;
import android.view.View;

class LayoutTouchListener implements View.OnTouchListener {

	final CustomRelativeLayout layout;

	LayoutTouchListener(final CustomRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				layout.handleTouchDown();
			default :
				break;
		}
		// Returns true for every event, not only the down event, so the view's own touch handling
		// never receives any of them.
		return true;
	}
}
