/*
 * Marks the clicked row as current in the play order adapter and, if a mode listener is set,
 * reports action 1 with the row index.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;
import android.widget.AdapterView;

class PlayOrderItemClickListener implements AdapterView.OnItemClickListener {
	final PlayOrderDialog dialog;

	PlayOrderItemClickListener(PlayOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int which,
			long id) {
		dialog.adapter.setRecords(dialog.adapter.getRecords(), which);
		if (dialog.modeListener != null) {
			dialog.modeListener.onAction(1, which);
		}
	}
}
