/*
 * Mirrors the erji_on switch into SettingsPrefs, storing the new checked state under that key on
 * every toggle.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ErjiOnCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityStudySetting settings;

	ErjiOnCheckListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean("erji_on", true);
		} else {
			SettingsPrefs.setBoolean("erji_on", false);
		}
	}
}
