/*
 * On click, dismisses the model's popup window, if set, before opening the mode dialog, so the
 * popup is gone first.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class DismissThenNextListener implements View.OnClickListener {
	final ModelReciteRead model;

	DismissThenNextListener(ModelReciteRead model) {
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		if (model.popupWindow != null) {
			model.popupWindow.dismiss();
		}
		model.showModeDialog();
	}

}
