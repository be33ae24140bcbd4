/*
 * Handles a tap on one option button in the ModelWriteRead fill-in-the-blank exercise. A correct
 * option is written into the focused blank, focus moves to the next blank and the miss count
 * resets; once every blank is filled, the Chinese text and the prev/next buttons appear. A wrong
 * option is marked red and counted, and on the third miss the options are hidden, a retry tip is
 * shown and playback restarts. Any throwable is passed to Logger.reportCrash rather than
 * propagated.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.ResourceUtil;

class AnswerClickListener implements View.OnClickListener {
	final ModelWriteRead model;
	private final String answer;
	private final TextView answerView;

	AnswerClickListener(ModelWriteRead modelWriteRead, String answer2,
			TextView answerView2) {
		this.model = modelWriteRead;
		this.answer = answer2;
		this.answerView = answerView2;
	}

	// 选项点击
	@Override
	public void onClick(View v) {
		try {
			model.highlightOptions();

			// 点击结果正确
			if (answer.equalsIgnoreCase((String) model.answerWords
					.get(model.focusedBlank))) {
				AppCompatEditText blank = (AppCompatEditText) model.wordLayout
						.getChildAt(model.blankIndexMap.get(model.focusedBlank));
				blank.setText((CharSequence) model.answerWords
						.get(model.focusedBlank));

				answerView.setVisibility(View.INVISIBLE);

				model.restartButton.setVisibility(View.INVISIBLE);
				model.checkAnswer(blank, answer, false, false, true);
				// lastBlankIndex counts wrong picks for the current blank, so it is reset whenever
				// focus moves on.
				model.focusedBlank += 1;
				model.lastBlankIndex = 0;
				if (model.focusedBlank >= model.answerWords.size()) {
					model.zhText.setVisibility(View.VISIBLE);
					model.prevButton2.setVisibility(View.VISIBLE);
					model.nextButton2.setVisibility(View.VISIBLE);
				}
				model.showButtonWords();

			} else {
				model.lastBlankIndex++;
				answerView.setTextColor(model.getResources().getColor(
						R.color.text_toast_error));

				answerView.setBackgroundResource(R.drawable.button_answer_error);
				model.restartButton.setVisibility(View.VISIBLE);
				// Example: after the third wrong pick lastBlankIndex is 3, so the tip replaces the
				// options, playState becomes 1, the counter resets and playback starts.
				if (model.lastBlankIndex >= 3) {
					model.tipView.setText(model.localize("选错了3次,再听一遍吧"));
					model.tipView.setTextColor(ResourceUtil
							.getColor2(R.color.bg_result_error));
					model.tipView.setVisibility(View.VISIBLE);
					model.optionLayout.setVisibility(View.GONE);

					model.restartButton.setVisibility(View.INVISIBLE);
					model.playState = 1;
					model.lastBlankIndex = 0;
					model.startPlayback();
				}
				model.showButtonWords();
			}
		} catch (Throwable e) {
			Logger.reportCrash(e);
		}
	}
}
