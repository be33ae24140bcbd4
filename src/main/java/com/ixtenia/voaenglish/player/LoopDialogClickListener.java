/*
 * Opens the player's loop dialog when the view is clicked, whichever view it is.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class LoopDialogClickListener implements View.OnClickListener {
	final BasePlayerActivity player;

	LoopDialogClickListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		player.showLoopDialog();
	}
}
