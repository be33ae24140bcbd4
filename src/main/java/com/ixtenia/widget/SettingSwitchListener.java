/*
 * Checked-change listener that saves the switch state under SWITCH_SETTING_KEY in SettingsPrefs;
 * unlike the callback and notify switch listeners, it calls no callback.
 */
package com.ixtenia.widget;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final CustomSettingView settingView;

	SettingSwitchListener(final CustomSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean(AppConstants.SWITCH_SETTING_KEY, true);
		} else {
			SettingsPrefs.setBoolean(AppConstants.SWITCH_SETTING_KEY, false);
		}
	}
}
