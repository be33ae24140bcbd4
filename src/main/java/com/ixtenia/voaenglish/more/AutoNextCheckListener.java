/*
 * Keeps the auto_next preference in step with its switch: each toggle writes the new checked state
 * to SettingsPrefs under that key.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class AutoNextCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityStudySetting settings;

	AutoNextCheckListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean("auto_next", true);
		} else {
			SettingsPrefs.setBoolean("auto_next", false);
		}
	}

}
