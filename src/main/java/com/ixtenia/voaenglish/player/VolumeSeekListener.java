/*
 * Passes user drags on the volume bar straight to the dialog's setVolume, with progress used as
 * the volume index.
 */
package com.ixtenia.voaenglish.player;

import android.widget.SeekBar;

class VolumeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	final VolumeDialog dialog;

	VolumeSeekListener(VolumeDialog dialog) {
		this.dialog = dialog;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes made in code, such as the initial setProgress, do not touch the stream.
		if (fromUser) {
			dialog.setVolume(progress);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
