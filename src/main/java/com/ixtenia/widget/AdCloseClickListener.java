/*
 * Close button of the full-screen popup. It dismisses first, then calls onClose on the listener if
 * one is set.
 */
package com.ixtenia.widget;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener
{
	final AdPopupWindow popup;

	AdCloseClickListener(final AdPopupWindow adPopupWindow)
	{
		this.popup = adPopupWindow;
	}

	@Override
	public void onClick(final View v)
	{
		this.popup.dismiss();
		if (this.popup.listener != null) this.popup.listener.onClose();
	}
}
