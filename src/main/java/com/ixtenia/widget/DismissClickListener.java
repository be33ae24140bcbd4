/*
 * Click handler whose only effect is dismissing the dialog it was given, so that dialog must not
 * be null.
 */
package com.ixtenia.widget;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	private final Dialog dialog;

	DismissClickListener(final Dialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v)
	{
		this.dialog.dismiss();
	}
}
