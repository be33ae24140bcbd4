/*
 * Close button of the speed dialog. It reports the fixed value 81 to the change listener, if one
 * is set, then dismisses the dialog.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class SpeedCloseListener implements android.view.View.OnClickListener {
	final SpeedDialog dialog;

	SpeedCloseListener(SpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.changeListener != null) {
			dialog.changeListener.onSpeedChanged(81F);
		}
		dialog.dismiss();
	}
}
