/*
 * Opens the player's speed dialog when the view is clicked, whichever view it is.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class HandlerClickListener implements View.OnClickListener {
	final BasePlayerActivity player;

	HandlerClickListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		player.showSpeedDialog();
	}
}
