/*
 * Receives pronunciation evaluation events for one line. Volume updates drive the circle. A result
 * stores the score on the line, shows it in a coloured badge and passes the word results to
 * showWordResults. Errors either stop the circle or restart recording.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.TextView;

import com.simple.widget.media.EvaluatorResultCallback;
import com.ixtenia.voaenglish.model.WordResult;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.widget.CircleProgress;

import java.util.ArrayList;

class ScoreResultListener implements EvaluatorResultCallback {

    final ModelFollowRead model;
    private final CircleProgress circleProgress;
    private final int index;
    private final TextView scoreText;
    private final TextView wordText;

	ScoreResultListener(ModelFollowRead model, CircleProgress circleProgress, int index, TextView text,
			TextView text2) {
		this.model = model;
		this.circleProgress = circleProgress;
		this.index = index;
		this.scoreText = text;
		this.wordText = text2;
	}

	@Override
	public void onVolume(int volume) {
		// The volume is written straight into the circle's progress, so it is read against
		// whatever maximum the circle currently has.
		circleProgress.setProgress(volume);
	}

	@Override
	public void onResult(String out, int point, long seconds,
			ArrayList<WordResult> datas) {
		// The score is stored on the line before display, so LrcAdapter shows the same badge when
		// the row is rebound.
		model.lines.get(index).setScore(point);
		circleProgress.setState(false);
		scoreText.setVisibility(View.VISIBLE);
		scoreText.setText(model.lines.get(index).getScore() + "");
		CardColors.setBackgroundFromHex(scoreText, AppUtils.getScoreColor(model.lines
				.get(index).getScore()));
		model.showWordResults(wordText, datas);
	}

	@Override
	public void onError(int code) {
		// codes 7, 8 and 1 only stop the progress; any other code starts recording again
		if (code == 7) {
			circleProgress.setState(false);
		} else if (code == 8) {
			circleProgress.setState(false);
		} else if (code == 1) {
			circleProgress.setState(false);
		} else {
			// The retry reuses the same circle, views and index, so the same error code keeps
			// restarting recording each time it occurs.
			model.onRecordStart(circleProgress, scoreText, wordText, index);
		}
	}

}
