/*
 * Opens the ad's page when the small banner image is tapped, by starting CommonWeb with the bean's
 * title and url as extras.
 */
package com.ixtenia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.WealthAdBean;

class AdBannerClickListener implements View.OnClickListener
{
	final AdPopupWindow popup;

	private final Context context;

	private final WealthAdBean bean;

	AdBannerClickListener(final AdPopupWindow adPopupWindow, final Context context,
			final WealthAdBean bean)
	{
		this.popup = adPopupWindow;
		this.context = context;
		this.bean = bean;
	}

	@Override
	public void onClick(final View arg0)
	{
		final Intent intent = new Intent();
		intent.setClass(this.context, CommonWeb.class);
		intent.putExtra("title", this.bean.getTitle());
		intent.putExtra("url", this.bean.getUrl());
		// The context must be an Activity, because the cast for the fade transition throws
		// otherwise. The popup stays open and no listener is told.
		this.context.startActivity(intent);
		((Activity) this.context).overridePendingTransition(R.anim.fade_in,
				R.anim.fade_out);
	}
}
