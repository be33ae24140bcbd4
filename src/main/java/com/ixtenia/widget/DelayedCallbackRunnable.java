/*
 * Runs 200 ms after DismissThenCallbackListener dismisses its dialog, and reports onConfirm with
 * an empty string; it does nothing if callback is null.
 */
package com.ixtenia.widget;

class DelayedCallbackRunnable implements Runnable
{
	final DismissThenCallbackListener owner;
	private final DialogCallback callback;

	DelayedCallbackRunnable(final DismissThenCallbackListener owner, final DialogCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		if (this.callback != null) this.callback.onConfirm("");
	}
}
