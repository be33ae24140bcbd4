/*
 * Click listener that reports the clicked view's tag to the setting view's itemSelectedListener as
 * the selected index.
 */
package com.ixtenia.widget;

import android.view.View;

class SettingItemClickListener implements View.OnClickListener {

	final CustomSettingView settingView;

	SettingItemClickListener(final CustomSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v) {
		if (settingView.itemSelectedListener != null) {
			// The tag must be an Integer: a null tag fails on unboxing, and any other type fails
			// on the cast.
			settingView.itemSelectedListener
					.onItemSelected(((Integer) v.getTag()));
		}
	}
}
