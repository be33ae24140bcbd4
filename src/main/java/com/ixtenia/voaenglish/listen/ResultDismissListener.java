/*
 * Closes the tip and shows the options again in ModelWriteRead. For playState 2 it stops there.
 * For playState 1 and any other value, it also clicks playButton2 so that the play toggle runs.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ResultDismissListener implements View.OnClickListener {
	final ModelWriteRead model;

	ResultDismissListener(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(View v) {

		if (model.playState == 1) {
			model.optionLayout.setVisibility(View.VISIBLE);
			model.tipView.setVisibility(View.GONE);
			model.playButton2.performClick();
		} else if (model.playState == 2) {
			model.optionLayout.setVisibility(View.VISIBLE);
			model.tipView.setVisibility(View.GONE);
		} else {
			model.optionLayout.setVisibility(View.VISIBLE);
			model.tipView.setVisibility(View.GONE);
			model.playButton2.performClick();
		}

	}
}
