/*
 * Toggles the single_play setting between 2 and 0, then updates the repeat button icon, resets the
 * player and shows a toast. Any value other than 2, including 1, counts as off, so a tap from 1
 * switches the setting to 2.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class SingleLoopToggleListener implements View.OnClickListener {
	final BasePlayerActivity player;

	SingleLoopToggleListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		int single_play = SettingsPrefs.getInt2("single_play", 0);
		if (single_play == 2) {
			SettingsPrefs.setInt("single_play", 0);
			player.repeatButton.setImageResource(R.drawable.player_sloop_normal);
			try {
				// A failed reset is ignored, so the setting and icon still change.
				if (player.musicPlayer != null) {
					player.musicPlayer.reset();
				}
			} catch (Exception ignored) {
			}
			player.showColoredToast(R.drawable.ic_action_info, "关闭单句循环");
		} else {
			SettingsPrefs.setInt("single_play", 2);
			player.repeatButton.setImageResource(R.drawable.player_sloop_toggle);
			try {
				// Turning the loop on also replays currentLine, so looping starts on that line
				// rather than where playback was.
				if (player.musicPlayer != null) {
					player.musicPlayer.reset();
					player.playAtLine(player.currentLine);
				}
			} catch (Exception e) {
			}
			player.showColoredToast(R.drawable.ic_action_info, "开启单句循环");
		}
	}
}
