/*
 * Flips the selected flag for one record position in RecordActivity.selection on each click. The
 * position is fixed when the listener is built, so each listener serves one row binding.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class ItemCheckListener implements View.OnClickListener {
	final RecordActivity activity;

	private final int position;

	ItemCheckListener(RecordActivity recordActivity, int position) {
		this.activity = recordActivity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (activity.selection.get(position)) {
			activity.selection.put(position, false);
		} else {
			activity.selection.put(position, true);
		}
	}
}
