/*
 * Keeps the repeat_all preference in step with its switch: each toggle writes the new checked
 * state to SettingsPrefs under that key.
 */
package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class RepeatAllCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityStudySetting settings;

	RepeatAllCheckListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean("repeat_all", true);
		} else {
			SettingsPrefs.setBoolean("repeat_all", false);
		}
	}

}
