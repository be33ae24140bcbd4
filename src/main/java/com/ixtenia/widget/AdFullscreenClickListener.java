/*
 * Tap on the full-screen image. It reports the bean to onDetail but, unlike the detail button,
 * leaves the popup showing; with no listener set, the tap does nothing.
 */
package com.ixtenia.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixtenia.voaenglish.entity.WealthAdBean;

class AdFullscreenClickListener implements View.OnClickListener
{
	final AdPopupWindow popup;
	private final WealthAdBean bean;

	AdFullscreenClickListener(final AdPopupWindow adPopupWindow, final WealthAdBean bean)
	{
		this.popup = adPopupWindow;
		this.bean = bean;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(final View arg0)
	{
		if (this.popup.listener != null) this.popup.listener.onDetail(this.bean);
	}
}
