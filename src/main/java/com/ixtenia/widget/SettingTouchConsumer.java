/*
 * Touch listener that returns true for every event, consuming it so the view's own touch and click
 * handling never runs.
 */
package com.ixtenia.widget;

import android.view.MotionEvent;
import android.view.View;

class SettingTouchConsumer implements View.OnTouchListener {

	final CustomSettingView settingView;

	SettingTouchConsumer(final CustomSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}
}
