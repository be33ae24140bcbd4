/*
 * Checked-change listener that saves the switch state under CALLBACK_SWITCH_SETTING_KEY in
 * SettingsPrefs, then calls the setting view's switchCallback.onConfirm when it is set.
 */
package com.ixtenia.widget;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class SettingCallbackSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final CustomSettingView settingView;

	SettingCallbackSwitchListener(final CustomSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both branches save the isChecked value itself and then notify in the same way, so on and
		// off differ only in the boolean that is stored.
		if (isChecked) {
			SettingsPrefs.setBoolean(AppConstants.CALLBACK_SWITCH_SETTING_KEY, true);
			if (settingView.switchCallback != null) {
				settingView.switchCallback.onConfirm();
			}
		} else {
			SettingsPrefs.setBoolean(AppConstants.CALLBACK_SWITCH_SETTING_KEY, false);
			if (settingView.switchCallback != null) {
				settingView.switchCallback.onConfirm();
			}
		}
	}
}
