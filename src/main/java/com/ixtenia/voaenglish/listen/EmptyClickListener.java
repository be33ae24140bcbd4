/*
 * A click listener tied to an ActivityModel whose onClick does nothing.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final ActivityModel model;

	EmptyClickListener(ActivityModel model) {
		this.model = model;
	}

	@Override
	public void onClick(View v) {

	}
}
