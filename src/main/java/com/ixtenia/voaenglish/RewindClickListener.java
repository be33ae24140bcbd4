/*
 * Shifts playback by step milliseconds, clamped to 0..duration, and does nothing without a player.
 */
package com.ixtenia.voaenglish;

import android.media.MediaPlayer;
import android.view.View;

/**
 * 播放位置后退 5 秒（step 为毫秒，不越过开头和结尾）。
 */
class RewindClickListener implements View.OnClickListener {

	final NewsContent activity;
	final int step;

	RewindClickListener(NewsContent activity) {
		this(activity, -5000);
	}

	RewindClickListener(NewsContent activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View v) {
		if (activity.audioPlayer == null || activity.audioPlayer.player == null) {
			return;
		}
		MediaPlayer player = activity.audioPlayer.player;
		// E.g. at 3000 ms a -5000 step clamps to 0; at 58000 of 60000 a +5000 step clamps to
		// 60000.
		int target = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + step));
		player.seekTo(target);
	}
}
