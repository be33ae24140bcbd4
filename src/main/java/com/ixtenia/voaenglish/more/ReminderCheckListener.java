/*
 * Turns the daily reminder on or off. The flag is stored and the time row is shown or hidden. The
 * reminder is then scheduled from the saved time or cancelled.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;
import android.widget.CompoundButton;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityStudySetting settings;

	ReminderCheckListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SettingsPrefs.setBoolean("reminder", true);
			settings.reminderLayout.setVisibility(View.VISIBLE);
			// 使设置生效
			String[] array = SettingsPrefs.getString2("reminder_time", "20:00")
					.split("\\:");
			String hour = array[0];
			String minute = array[1];
			VOAEnglishApp.scheduleReminder(hour, minute);
		} else {
			SettingsPrefs.setBoolean("reminder", false);
			settings.reminderLayout.setVisibility(View.GONE);
			// 使设置生效
			VOAEnglishApp.cancelReminder();
		}
	}

}
