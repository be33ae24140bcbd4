/*
 * Applies a time picked in the dialog: it is saved as reminder_time, shown on the settings screen,
 * and the reminder is rescheduled.
 */
package com.ixtenia.voaenglish.more;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final ReminderTimeClickListener timeClickListener;

	ReminderTimeSetListener(ReminderTimeClickListener reminderTimeClickListener) {
		this.timeClickListener = reminderTimeClickListener;
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		// Zero-pads to two digits, e.g. hour 7 and minute 5 become "07:05". That is the HH:MM form
		// the click and check listeners later split on the colon.
		String hs = hour <= 9 ? "0" + hour : hour + "";
		String ms = minute <= 9 ? "0" + minute : minute + "";
		String time = hs + ":" + ms;
		SettingsPrefs.setString("reminder_time", time);
		timeClickListener.settings.reminderTimeView.setText(time);
		// 使设置生效
		VOAEnglishApp.scheduleReminder(hs, ms);
	}

}
