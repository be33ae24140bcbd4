/*
 * Calls the player's showZhenDialog when the view is clicked, whichever view it is.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class ZhenDialogClickListener implements View.OnClickListener {
	final BasePlayerActivity player;

	ZhenDialogClickListener(BasePlayerActivity player) {
		this.player = player;
	}

	public void onClick(View v) {
		player.showZhenDialog();
	}
}
