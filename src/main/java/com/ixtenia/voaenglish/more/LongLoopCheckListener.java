package com.ixtenia.voaenglish.more;

import android.widget.CompoundButton;

import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * Writes the switch state into the "long_loop" preference on every toggle, whether on or off.
 */
class LongLoopCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityStudySetting settings;

	LongLoopCheckListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean("long_loop", true);
		} else {
			SettingsPrefs.setBoolean("long_loop", false);
		}
	}
}
