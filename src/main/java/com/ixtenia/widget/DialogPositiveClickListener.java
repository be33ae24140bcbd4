/*
 * Click listener for a dialog's positive button: it dismisses the dialog, then hands the callback
 * to a DialogDelayedCallbackTask.
 */
package com.ixtenia.widget;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

class DialogPositiveClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogCallback callback;

	DialogPositiveClickListener(final Dialog dialog,
			final DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	public void onClick(View v) {
		dialog.dismiss();
		// The 200 ms delay lets the dismissal begin before the task delivers the confirmation; the
		// Handler uses the click thread's Looper.
		new Handler().postDelayed(new DialogDelayedCallbackTask(this, callback),
				200);
	}

}
