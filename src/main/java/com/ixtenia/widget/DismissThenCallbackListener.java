/*
 * Confirm handler that dismisses the dialog, then reports onConfirm("") 200 ms later through
 * DelayedCallbackRunnable.
 */
package com.ixtenia.widget;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

class DismissThenCallbackListener implements android.view.View.OnClickListener
{
	private final DialogCallback callback;
	private final Dialog dialog;

	DismissThenCallbackListener(final Dialog dialog, final DialogCallback callback)
	{
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(final View v)
	{
		// new Handler() binds to the calling thread's looper, so onClick must run on a looper
		// thread such as the UI thread.
		this.dialog.dismiss();
		(new Handler()).postDelayed(new DelayedCallbackRunnable(this, this.callback), 200L);
	}
}
