/*
 * Moves the highlighted lyric line by step and seeks there.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 跳到上一句歌词（step -1）。
 */
class PrevClickListener implements View.OnClickListener {

	final NewsContent activity;
	final int step;

	PrevClickListener(NewsContent activity) {
		this(activity, -1);
	}

	PrevClickListener(NewsContent activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View v) {
		int line = activity.currentLrcIndex + step;
		if (line >= 0 && line < activity.lrcList.size()) {
			// Updating the index first keeps the highlight in step with the seek.
			activity.currentLrcIndex = line;
			activity.seekToLine(line);
		}
	}
}
