/*
 * Detail button. It dismisses the popup, then hands the bean it was built with to the listener's
 * onDetail; with no listener the click only dismisses.
 */
package com.ixtenia.widget;

import android.view.View;

import com.ixtenia.voaenglish.entity.WealthAdBean;

class AdDetailClickListener implements View.OnClickListener
{
	final AdPopupWindow popup;
	private final WealthAdBean bean;

	AdDetailClickListener(final AdPopupWindow adPopupWindow, final WealthAdBean bean)
	{
		this.popup = adPopupWindow;
		this.bean = bean;
	}

	@Override
	public void onClick(final View arg0)
	{
		this.popup.dismiss();
		if (this.popup.listener != null) this.popup.listener.onDetail(this.bean);
	}
}
