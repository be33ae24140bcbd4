/*
 * Steps currentIndex back by one and reloads the sentence. At index 0 the index stays put and a
 * first-sentence toast is shown instead.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class PrevSentenceListener implements View.OnClickListener {
	final ModelWriteRead model;

	PrevSentenceListener(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(View v) {
		if (model.currentIndex >= 1) {
			model.currentIndex -= 1;
			model.loadSentence();
		} else {
			model.showTextToast("已经是第一句了!");
		}

	}
}
