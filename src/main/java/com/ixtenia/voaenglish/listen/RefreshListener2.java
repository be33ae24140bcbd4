/*
 * Reloads ModelWriteRead's current sentence on click, without changing currentIndex.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class RefreshListener2 implements View.OnClickListener {
	final ModelWriteRead model;

	RefreshListener2(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(View v) {
		model.loadSentence();
	}
}
