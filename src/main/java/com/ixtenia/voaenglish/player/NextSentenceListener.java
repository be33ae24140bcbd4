/*
 * Moves playback forward on click. In single_play modes 1 and 2 it moves by one lyric line; in any
 * other mode it moves to the next track.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.ToastHelper;

class NextSentenceListener implements View.OnClickListener {
	final BasePlayerActivity player;

	NextSentenceListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		try {
			int single_play = SettingsPrefs.getInt2("single_play", 0);
			if (single_play == 2 || single_play == 1) {
				// Line mode stops at index lrcList.size() - 1. With 10 lines and currentLine 9, a
				// toast is shown instead of playing.
				if (player.currentLine < player.lrcList.size() - 1) {
					player.playAtLine(player.currentLine + 1);
				} else {
					ToastHelper.showToast(player, "已经是最后一句");
				}
			} else {
				// Other modes, including the default 0 when the setting is absent, use the
				// player's own next-track step.
				player.musicPlayer.next();
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

}
