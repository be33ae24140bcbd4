/*
 * When the finger lifts, schedules the position check in LazyScrollHandler for 200 ms later
 * instead of reading it at once.
 */
package com.ixtenia.widget;

import android.view.MotionEvent;
import android.view.View;

class LazyScrollTouchListener implements View.OnTouchListener
{
	final LazyScrollView scrollView;

	LazyScrollTouchListener(final LazyScrollView lazyScrollView)
	{
		this.scrollView = lazyScrollView;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
	
		switch (event.getAction())
		{
		case MotionEvent.ACTION_UP:
			// No check is posted without content or a listener. Returning false keeps normal
			// scrolling.
			if (this.scrollView.contentView == null || this.scrollView.scrollListener == null) break;
			this.scrollView.handler.sendMessageDelayed(this.scrollView.handler.obtainMessage(1), 200L);
			break;
		}
		return false;
	}
}
