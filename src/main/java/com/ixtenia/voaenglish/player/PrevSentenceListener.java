/*
 * Moves playback back on click. In single_play modes 1 and 2 it moves back one lyric line;
 * otherwise it moves to the previous track.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.ToastHelper;

class PrevSentenceListener implements View.OnClickListener {
	final BasePlayerActivity player;

	PrevSentenceListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		try {
			int single_play = SettingsPrefs.getInt2("single_play", 0);
			if (single_play == 2 || single_play == 1) {
				if (player.currentLine > 0) {
					player.playAtLine(player.currentLine - 1);
				} else {
					ToastHelper.showToast(player, "已经是第一句");
				}
			} else {
				player.musicPlayer.previous();
			}
		} catch (Throwable tr) {
			// Failures are printed and swallowed.
			tr.printStackTrace();
		}
	}
}
