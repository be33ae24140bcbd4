/*
 * Moves ModelWriteRead to the next lrcList sentence and reloads it. If currentIndex is already the
 * last index, it shows a last-sentence toast and leaves the index unchanged.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class NextSentenceButtonListener implements View.OnClickListener {
	final ModelWriteRead model;

	NextSentenceButtonListener(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(View v) {
		if (model.currentIndex < model.lrcList.size() - 1) {
			model.currentIndex += 1;
			model.loadSentence();
		} else {
			model.showTextToast("已经是最后一句了!");
		}

	}
}
