/*
 * Stops this row's other activity, then calls startRecord with the replay circle, loading bar, row
 * index and 1.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.R;

class FollowRecordClickListener implements View.OnClickListener {
    final ModelFollowRead model;
    private final LrcViewHolder holder;
    private final int position;

	FollowRecordClickListener(ModelFollowRead model, LrcViewHolder lrcViewHolder, int position) {
		this.model = model;
		this.holder = lrcViewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A running record circle rewinds the recorder player to 0 rather than pausing it, and
		// only when that player is actually playing.
		if (holder.recordProgress.getState()) {
			if (model.recordPlayer != null
					&& model.recordPlayer.isPlaying()) {
				model.recordPlayer.seekTo(0);
			}
			holder.recordProgress.setState(false);
		}
		// A running play circle pauses the main player and gets its playback icon back.
		if (holder.playProgress.getState()) {
			if (model.player != null
					&& model.player.isPlaying()) {
				model.player.pause();
			}
			holder.playProgress
					.setImageResource(R.drawable.button_playback_circle);
			holder.playProgress.setState(false);
		}
		model.startRecord(holder.replayProgress,
				holder.loadingBar, position, 1);
	}

}
