/*
 * Converts seek-bar steps into speeds for the dialog as (progress + 3) / 10, for user drags only.
 */
package com.ixtenia.voaenglish.player;

import android.widget.SeekBar;

class SpeedSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	final SpeedDialog dialog;

	SpeedSeekListener(SpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The presets' own setProgress calls are ignored here, so each preset calls updateSpeed
		// exactly once.
		if (fromUser) {
			dialog.updateSpeed((float) (progress + 3) / 10F);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
