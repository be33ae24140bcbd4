/*
 * Opens a single-choice list of play modes when the mode label is clicked, with the current mode
 * preselected, and hands the pick to PlayModeSelectListener.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

import com.ixtenia.voaenglish.R;

/**用于播放模式设置显示
 * @see PlayOrderDialog
 */
class PlayModeClickListener implements View.OnClickListener {
	final PlayOrderDialog dialog;

	PlayModeClickListener(PlayOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Passing -1 reads the saved mode, updates the label and returns the matching row in
		// modeNames.
		int mode = dialog.applyPlayMode(-1);
		new android.support.v7.app.AlertDialog.Builder(dialog.context)
				.setTitle(R.string.read_mode)
				.setSingleChoiceItems(dialog.modeNames, mode,
						new PlayModeSelectListener(this)).create().show();
	}
}
