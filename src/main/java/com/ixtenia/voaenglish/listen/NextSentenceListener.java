/*
 * Advances currentIndex by one and reloads the sentence. For example, with an lrcList of size 5,
 * index 4 stays where it is and a last-sentence toast appears.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class NextSentenceListener implements View.OnClickListener {
	final ModelWriteRead model;

	NextSentenceListener(ModelWriteRead modelWriteRead) {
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
