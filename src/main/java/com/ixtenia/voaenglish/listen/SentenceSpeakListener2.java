/*
 * Shows a toast with the hint text for the focused blank's answer word, padded with spaces. An
 * out-of-range focusedBlank throws, and the exception is silently ignored.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class SentenceSpeakListener2 implements View.OnClickListener {
	final ModelWriteRead model;

	SentenceSpeakListener2(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(View v) {
		try {
			model.showTextToast("  "
					+ model.getHintText((String) model.answerWords
							.get(model.focusedBlank)) + "  ");
		} catch (Exception e) {
		}
	}
}
