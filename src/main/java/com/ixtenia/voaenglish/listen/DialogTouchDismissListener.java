/*
 * On any touch, dismisses the model's popup window if one is set; returning false leaves the touch
 * unconsumed so the view still handles it.
 */
package com.ixtenia.voaenglish.listen;

import android.view.MotionEvent;
import android.view.View;

class DialogTouchDismissListener implements View.OnTouchListener {
	final ModelReciteRead model;

	DialogTouchDismissListener(ModelReciteRead model) {
		this.model = model;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (model.popupWindow != null) {
				model.popupWindow.dismiss();
			}
		} catch (Exception e) {
		}
		return false;
	}

}
