/*
 * Toggles the collect list between browsing and edit mode. Leaving edit mode runs deleteChecked
 * first, and each toggle swaps the right button's image and redraws the rows.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class CollectEditClickListener implements
		android.view.View.OnClickListener {

	final CollectActivity activity;

	CollectEditClickListener(
			CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing while there are no records.
		if (activity.records == null
				|| activity.records.size() < 1)
			return;
		if (activity.editing) {
			activity.editing = false;
			activity.deleteChecked();
			activity.rightButton
					.setImageResource(0x7f020144);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.editing = true;
			activity.rightButton
					.setImageResource(0x7f020143);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
