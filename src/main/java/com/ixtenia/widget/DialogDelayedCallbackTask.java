/*
 * Runnable posted after a dialog's positive click; when run it calls the callback's onConfirm with
 * an empty string, and does nothing if the callback is null.
 */
package com.ixtenia.widget;

class DialogDelayedCallbackTask implements Runnable {

	final DialogPositiveClickListener clickListener;

	private final DialogCallback callback;

	DialogDelayedCallbackTask(final DialogPositiveClickListener clickListener,
			final DialogCallback callback) {
		this.clickListener = clickListener;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null)
			callback.onConfirm("");
	}
}
