/*
 * Normal preset: sets step 7 and applies 1.0x, since (7 + 3) / 10 = 1.0.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class SpeedNormalListener implements android.view.View.OnClickListener {
	final SpeedDialog dialog;

	SpeedNormalListener(SpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.speedSeekBar.setProgress(7);
		dialog.updateSpeed(1.0F);
	}
}
