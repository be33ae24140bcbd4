/*
 * Toggles playback speed on the current player and toasts the new mode.
 */
package com.ixtenia.voaenglish;

import android.media.MediaPlayer;
import android.view.View;

import com.ixtenia.voaenglish.util.ToastHelper;

/**
 * 正常语速与慢速（0.8 倍）之间切换当前播放。
 */
class SpeedClickListener implements View.OnClickListener {

	final NewsContent activity;

	SpeedClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.audioPlayer == null || activity.audioPlayer.player == null) {
			return;
		}
		MediaPlayer player = activity.audioPlayer.player;
		try {
			// Any speed other than exactly 1.0 switches back to 1.0.
			float speed = player.getPlaybackParams().getSpeed() == 1.0f ? 0.8f : 1.0f;
			boolean wasPlaying = player.isPlaying();
			player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
			// Setting playback params can start a paused player, so a player that was not playing
			// is paused again.
			if (!wasPlaying) {
				player.pause();
			}
			ToastHelper.showToast(activity, activity.translate(speed == 1.0f ? "正常语速" : "慢速"));
		} catch (Exception e) {
		}
	}
}
