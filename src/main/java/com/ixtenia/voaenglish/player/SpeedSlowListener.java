/*
 * Slow preset: moves the bar to step 0 and applies 0.3x, the bottom of the range, since (0 + 3) /
 * 10 = 0.3.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class SpeedSlowListener implements android.view.View.OnClickListener {
	final SpeedDialog dialog;

	SpeedSlowListener(SpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.speedSeekBar.setProgress(0);
		dialog.updateSpeed(0.3F);
	}
}
