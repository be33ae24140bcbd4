/*
 * A tap opens the activity's play-mode dialog, and ModeSelectListener stores the choice.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 选择播放模式（play_model）。
 */
class ModeClickListener implements View.OnClickListener {

	final NewsContent activity;

	ModeClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPlayModeDialog();
	}
}
