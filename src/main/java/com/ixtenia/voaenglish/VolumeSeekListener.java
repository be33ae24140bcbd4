/*
 * Maps the seek bar to the music stream volume, with the progress used directly as the volume
 * index.
 */
package com.ixtenia.voaenglish;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * 音量条：一格为媒体音量的一级。
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final NewsContent activity;

	VolumeSeekListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags write the volume, so setting the bar from code does not feed back into
		// it.
		if (fromUser) {
			activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
