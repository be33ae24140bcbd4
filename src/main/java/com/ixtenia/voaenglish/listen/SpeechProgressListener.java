/*
 * Receives speech-evaluation callbacks for one word row of SpeakWordList. Volume updates drive the
 * circular progress view. A result deactivates it and colours the score text as pass or fail. An
 * error deactivates it for codes 1, 7 and 8, and for any other code restarts that word's audio
 * through playWordAudio.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.TextView;

import com.simple.widget.media.EvaluatorResultCallback;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.model.WordResult;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.CircleProgress;

import java.util.ArrayList;

class SpeechProgressListener implements EvaluatorResultCallback {
	final SpeakWordList list;
	private final CircleProgress progressView;
	private final TextView scoreView;
	private final int position;

	SpeechProgressListener(SpeakWordList speakWordList, CircleProgress progressView,
			TextView scoreView, int position) {
		this.list = speakWordList;
		this.progressView = progressView;
		this.scoreView = scoreView;
		this.position = position;
	}

	@Override
	public void onVolume(int volume) {
		progressView.setProgress(volume);
	}

	@Override
	public void onResult(String result, int score, long duration,
			ArrayList<WordResult> results) {
		progressView.setActive(false);
		// Scores of 60 and above get the pass colour; a score of 59 or lower gets the low-score
		// colour.
		if (score >= 60) {
			scoreView.setTextColor(ResourceUtil.getColor2(R.color.list_result));
		} else {
			scoreView.setTextColor(ResourceUtil
					.getColor2(R.color.result_score_low));
		}

	}

	@Override
	public void onError(int errorCode) {
		// Codes 7, 8 and 1 only deactivate the progress view; any other code retries the word.
		if (errorCode == 7) {
			progressView.setActive(false);
		} else if (errorCode == 8) {
			progressView.setActive(false);
		} else if (errorCode == 1) {
			progressView.setActive(false);
		} else {
			list.playWordAudio(progressView, scoreView, position);
		}
	}
}
