/*
 * Shows the hidden control overlay on touch and posts 990 to hide it 3000 ms later. Returning
 * false leaves the event for the view's other handlers.
 */
package com.ixtenia.voaenglish;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final VideoActivity activity;

    VideoTouchListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        if (activity.overlayLayout.getVisibility() == View.GONE) {
            activity.overlayLayout.setVisibility(View.VISIBLE);
            activity.handler3.sendEmptyMessageDelayed(990, 3000);
		}
		return false;
	}
}
