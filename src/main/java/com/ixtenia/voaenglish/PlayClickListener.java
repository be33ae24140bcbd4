/*
 * Decides between a fresh start and pause or resume from the player state.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 播放键：没有播放器或已播完时开始播放，否则暂停/继续；下载中不响应。
 */
class PlayClickListener implements View.OnClickListener {

	final NewsContent activity;

	PlayClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isDownloading) {
			return;
		}
		// A missing or finished player is released and replaced through startPlayback.
		if (activity.audioPlayer == null || activity.audioPlayer.player == null || activity.isStopped) {
			if (activity.audioPlayer != null) {
				activity.audioPlayer.release();
			}
			activity.startPlayback();
			return;
		}
		activity.audioPlayer.togglePlayback();
		// The state is read back after toggling, and resuming restarts the message 7 progress
		// loop.
		activity.paused = !activity.audioPlayer.player.isPlaying();
		activity.playButton.setImageResource(activity.paused ? R.drawable.btn_play_beta : R.drawable.btn_pause_beta);
		if (!activity.paused) {
			activity.handler.sendEmptyMessage(7);
		}
	}
}
