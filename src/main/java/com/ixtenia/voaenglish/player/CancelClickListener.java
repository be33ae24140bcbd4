/*
 * Cancels the play order dialog when its cancel text is clicked, which also runs any cancel
 * listener set on that dialog.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PlayOrderDialog dialog;

	CancelClickListener(PlayOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
