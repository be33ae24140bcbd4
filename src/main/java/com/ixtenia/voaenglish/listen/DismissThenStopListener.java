/*
 * On click, dismisses the model's popup window, if set, before opening the exit dialog, so the
 * popup is gone first.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class DismissThenStopListener implements View.OnClickListener {
	final ModelReciteRead model;

	DismissThenStopListener(ModelReciteRead model) {
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		if (model.popupWindow != null) {
			model.popupWindow.dismiss();
		}
		model.showExitDialog();
	}

}
