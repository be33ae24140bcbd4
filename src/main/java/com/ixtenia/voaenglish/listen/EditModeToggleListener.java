/*
 * Toggles RecordActivity between browsing and selection mode, using loading as the mode flag.
 * Leaving selection mode deletes the checked records. Entering it first resets the selections.
 * Both paths swap the action icon and redraw the list. An empty or null record list ignores the
 * click.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.R;

class EditModeToggleListener implements View.OnClickListener {
	final RecordActivity activity;

	EditModeToggleListener(RecordActivity recordActivity) {
		this.activity = recordActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.records == null || activity.records.size() < 1) {
			return;
		}
		if (activity.loading) {
			activity.loading = false;
			activity.deleteSelected();
			activity.rightButton.setImageResource(R.drawable.ic_action_write);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.initSelection();
			activity.loading = true;
			activity.rightButton.setImageResource(R.drawable.ic_action_accept);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
