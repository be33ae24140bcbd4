/*
 * Starts recording for one line after stopping everything else. All row progress is paused, and
 * this row's replay and play circles are reset to idle with the playback icon.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.R;

class FollowReadPlayListener implements View.OnClickListener {
   final ModelFollowRead model;
    private final LrcViewHolder holder;
    private final int position;

	FollowReadPlayListener(ModelFollowRead model, LrcViewHolder lrcViewHolder, int position) {
		this.model = model;
		this.holder = lrcViewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		model.pauseAllProgress();
		if (holder.replayProgress.getState()) {
			holder.replayProgress.setState(false);
			holder.replayProgress
					.setImageResource(R.drawable.button_playback_circle);
		}
		if (holder.playProgress.getState()) {
			holder.playProgress.setState(false);
			holder.playProgress
					.setImageResource(R.drawable.button_playback_circle);
		}
		// These are the same four arguments that ScoreResultListener.onError passes back when it
		// restarts recording.
		model.onRecordStart(holder.recordProgress,
				holder.scoreLabel, holder.enText, position);
	}

}
