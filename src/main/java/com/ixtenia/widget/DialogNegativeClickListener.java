/*
 * Click listener for a dialog's negative button: it dismisses the dialog, then 200 ms later runs
 * an EmptyCallbackRunnable built from this listener and the callback.
 */
package com.ixtenia.widget;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

class DialogNegativeClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogCallback callback;

	DialogNegativeClickListener(final Dialog dialog,
			final DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// new Handler() binds to the calling thread's Looper, so onClick must run on a looper
		// thread such as the UI thread.
		new Handler()
				.postDelayed(
						new EmptyCallbackRunnable(this, callback), 200);
	}
}
