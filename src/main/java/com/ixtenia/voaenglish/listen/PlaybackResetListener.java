/*
 * Evaluator callback that ignores progress and, on finish, clears the shared
 * PlayerManager.isPlaying flag whatever the finished value is.
 */
package com.ixtenia.voaenglish.listen;

import com.simple.widget.media.EvaluatorCallback;
import com.simple.widget.media.PlayerManager;

class PlaybackResetListener implements EvaluatorCallback {

    final ModelFollowRead model;

	PlaybackResetListener(ModelFollowRead model) {
		this.model = model;
	}

	@Override
	public void onProgress(int max, int progress) {

	}

	@Override
	public void onFinished(boolean finished) {
		PlayerManager.isPlaying = false;
	}

}
