package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.ProgressBar;

import com.simple.widget.media.EvaluatorCallback;
import com.ixtenia.voaenglish.R;
import com.ixtenia.widget.CircleProgress;

class RecordProgressListener implements EvaluatorCallback {

    final ModelFollowRead model;
    private final ProgressBar progressBar;
    private final CircleProgress circleProgress;
    private final int index;

	RecordProgressListener(ModelFollowRead model, ProgressBar processBar, CircleProgress circleProgress, int index) {
		this.model = model;
		this.progressBar = processBar;
		this.circleProgress = circleProgress;
		this.index = index;
	}

	@Override
	public void onProgress(int max, int progress) {
		if (model.scoreMode > 0) {
			progressBar.setMax(max);
			progressBar.setProgress(progress);
		} else {
			circleProgress.setShowProgress(true);
			if (index == 0) {
				// progress is measured inside the current line's time range
				circleProgress.setMax((int) (model.lineEnd - model.lineStart + 10.0F));
				// Example: lineStart 1000 and lineEnd 4000 give a max of 3010, and progress 2500
				// shows as 1500.
				circleProgress.setProgress((int) (progress - model.lineStart));
				// When isTimeToChangePage accepts this progress and max, the main player is paused
				// through pauseAndNotify.
				if (model.isTimeToChangePage(progress, max)) {
					if (model.player != null) {
						model.player.pauseAndNotify();
					}
				}
			} else {
				// Other indexes measure the raw progress against max plus 10; for example, max
				// 5000 gives 5010.
				circleProgress.setMax(10 + max);
				circleProgress.setProgress(progress);
			}
		}
	}

	@Override
	public void onFinished(boolean finished) {
		if (model.scoreMode > 0) {
			progressBar.setVisibility(View.INVISIBLE);
		} else {
			circleProgress.setState(false);
			circleProgress.setImageResource(R.drawable.button_playback_circle);
		}
		if (model.autoPlaying) {
			int next = model.currentLine + 1;
			if (next <= model.lines.size() - 1) {
				model.playAtLine(next);
			} else {
				if (model.loopAll) {
					model.playAtLine(0);
				} else {
					model.autoPlaying = false;
					model.modeText.setText(R.string.play);
				}
			}
		}
	}

}
