/*
 * Fast preset: moves the bar to its top step, 17, and applies 2.0x, matching (17 + 3) / 10.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class SpeedFastListener implements android.view.View.OnClickListener {
	final SpeedDialog dialog;

	SpeedFastListener(SpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.speedSeekBar.setProgress(17);
		dialog.updateSpeed(2.0F);
	}
}
