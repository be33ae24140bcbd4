/*
 * Opens the player's exit dialog when the view is clicked.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final BasePlayerActivity player;

	ExitClickListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		// Any exception from showing the dialog is dropped, so the click handler never throws.
		try {
			player.showExitDialog();
		} catch (Exception e) {
		}
	}
}
