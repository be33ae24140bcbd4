/*
 * Turns a row picked in the play mode list into a stored mode, updates the label on the play order
 * dialog and saves the choice to settings.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

/** 用于播放模式选择监听
 * @see PlayModeClickListener
 */
class PlayModeSelectListener implements DialogInterface.OnClickListener {
	final PlayModeClickListener owner;

	PlayModeSelectListener(PlayModeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int mode = 0;

		// Rows map to stored modes as follows: row 1 gives 6, row 2 gives 3, row 3 gives 1, and
		// rows 0, 4 and 5 keep their number. applyPlayMode maps them back, so mode 3 shows row 2
		// again.
		switch (which) {
		case 0:
			mode = 0;
			break;

		case 1:
			mode = 6;
			break;

		case 2:
			mode = 3;
			break;

		case 3:

			mode = 1;
			break;

		case 4:
			mode = 4;
			break;

		case 5:
			mode = 5;
			break;

		default:
			break;
		}
		owner.dialog.applyPlayMode(mode);

		// Mode 6 sets the single-play flag and leaves read_loop as it was; any other mode clears
		// the flag and saves the mode as read_loop.
		if (mode == 6) {
			SettingsPrefs.setInt("single_play", 1);
		} else {

			int single = SettingsPrefs.getInt2("single_play", 0);
			if (single == 1) {
				SettingsPrefs.setInt("single_play", 0);
			}

			SettingsPrefs.setInt("read_loop", mode);
		}

		// Here dialog is the choice list passed in, not the play order dialog, so only the mode
		// list closes.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
