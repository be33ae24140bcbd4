/*
 * Opens a new volume dialog on each click; the dialog closes when the user touches outside it.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class VolumeDialogOpener implements View.OnClickListener {
	final BasePlayerActivity player;

	VolumeDialogOpener(BasePlayerActivity owner) {
		player = owner;
	}

	public void onClick(View v) {
		VolumeDialog volume = new VolumeDialog(player, 0);
		volume.setCanceledOnTouchOutside(true);
		volume.show();
	}
}
