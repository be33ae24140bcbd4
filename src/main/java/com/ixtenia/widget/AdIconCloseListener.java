/*
 * Close icon of the small banner. It calls onClose before dismissing, the reverse of the close
 * button's order.
 */
package com.ixtenia.widget;

import android.view.View;

class AdIconCloseListener implements View.OnClickListener
{
	final AdPopupWindow popup;

	AdIconCloseListener(final AdPopupWindow adPopupWindow)
	{
		this.popup = adPopupWindow;
	}

	@Override
	public void onClick(final View v)
	{
		if (this.popup.listener != null) this.popup.listener.onClose();
		this.popup.dismiss();
	}
}
