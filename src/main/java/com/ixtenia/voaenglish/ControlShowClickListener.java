/*
 * On click, reveals the hidden video control overlay and posts message 990, which VideoHandler
 * handles by hiding it again 3000 ms later. Clicks while the overlay is visible do nothing and do
 * not extend the timer.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class ControlShowClickListener implements View.OnClickListener {
    final VideoActivity activity;

    ControlShowClickListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

	@Override
	public void onClick(View v) {
        if (activity.overlayLayout.getVisibility() == View.GONE) {
            activity.overlayLayout.setVisibility(View.VISIBLE);
            activity.handler3.sendEmptyMessageDelayed(990, 3000);
        }
	}
}
