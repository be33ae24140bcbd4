package com.ixtenia.widget;

/**
 * Reports a cancel; a null callback makes it a no-op.
 */
class EmptyCallbackRunnable implements Runnable
{
	final DialogNegativeClickListener owner;
	private final DialogCallback callback;

	EmptyCallbackRunnable(final DialogNegativeClickListener owner, final DialogCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		if (this.callback != null) this.callback.onCancel();
	}
}
