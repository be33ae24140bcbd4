/*
 * Confirm button of an input dialog. It dismisses the dialog, then passes the TextView's current
 * text and the fixed position to the callback.
 */
package com.ixtenia.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class InputConfirmListener implements View.OnClickListener
{
	private final Dialog dialog;
	private final InputCallback listener;
	private final int position;
	private final TextView textView;

	InputConfirmListener(final Dialog dialog, final InputCallback listener, final TextView textView,
			final int position)
	{

		this.dialog = dialog;
		this.listener = listener;
		this.textView = textView;
		this.position = position;
	}

	@Override
	public void onClick(final View v)
	{
		this.dialog.dismiss();
		// listener is called without a null check, so it must be set.
		this.listener.onSelected(this.textView.getText().toString(), this.position);
	}
}
