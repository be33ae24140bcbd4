/*
 * Hides the tapped retry button before restarting playback, so it shows again only on a new
 * failure.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 音频加载失败后重试。
 */
class RetryClickListener implements View.OnClickListener {

	final NewsContent activity;

	RetryClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		activity.startPlayback();
	}
}
