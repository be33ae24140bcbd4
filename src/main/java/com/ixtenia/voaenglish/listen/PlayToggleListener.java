/*
 * Toggles playback of ModelWriteRead's lrcPlayer. While it is playing, a click sets the play icon,
 * shows the options, hides the tip, pauses the player and posts message 89 to handler13.
 * Otherwise, including when lrcPlayer is null, it sets the pause icon and calls startPlayback.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.R;

class PlayToggleListener implements View.OnClickListener {
	final ModelWriteRead model;

	PlayToggleListener(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(View v) {
		if (model.lrcPlayer != null && model.lrcPlayer.isPlaying()) {
			model.playButton2.setImageResource(R.drawable.ic_play_outline);
			model.highlightOptions();
			model.tipView.setVisibility(View.GONE);
			model.optionLayout.setVisibility(View.VISIBLE);
			model.lrcPlayer.pause();
			model.handler13.sendEmptyMessage(89);
		} else {
			model.playButton2.setImageResource(R.drawable.ic_pause);
			model.startPlayback();
		}

	}
}
