/*
 * Replays the highlighted line by seeking to the start of currentLrcIndex.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 重听当前句。
 */
class LrcClickListener implements View.OnClickListener {

	final NewsContent activity;

	LrcClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.seekToLine(activity.currentLrcIndex);
	}
}
