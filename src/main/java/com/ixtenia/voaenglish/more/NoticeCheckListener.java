/*
 * Keeps the notice preference in step with its switch: each toggle writes the new checked state to
 * SettingsPrefs under that key.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class NoticeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityStudySetting settings;

	NoticeCheckListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean("notice", true);
		} else {
			SettingsPrefs.setBoolean("notice", false);
		}
	}

}
