/*
 * Acts only when the drag ends, treating the bar's progress as the percentage that
 * NewsContentHandler sets.
 */
package com.ixtenia.voaenglish;

import android.widget.SeekBar;

/**
 * 拖动进度（百分比）后跳到对应的歌词句；没有歌词时直接按比例跳转。
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

	final NewsContent activity;

	ProgressSeekListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (!activity.lrcList.isEmpty()) {
			// With lyrics the jump goes to the line that getLrcIndexByProgress picks for the
			// percentage.
			activity.seekToLine(activity.getLrcIndexByProgress(seekBar.getProgress()));
		} else if (activity.audioPlayer != null && activity.audioPlayer.player != null) {
			// Dividing first truncates, e.g. 123456 ms at 50 gives 1234 * 50 = 61700 ms.
			activity.audioPlayer.player.seekTo(activity.audioPlayer.player.getDuration() / 100 * seekBar.getProgress());
		}
	}
}
