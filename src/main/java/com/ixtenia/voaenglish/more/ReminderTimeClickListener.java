/*
 * Opens a 24-hour TimePickerDialog preset to the time currently shown. For example, "07:30" parses
 * to hour 7, minute 30.
 */
package com.ixtenia.voaenglish.more;

import android.app.TimePickerDialog;
import android.view.View;

class ReminderTimeClickListener implements View.OnClickListener {

	final ActivityStudySetting settings;

	ReminderTimeClickListener(ActivityStudySetting settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		String[] array = settings.reminderTimeView.getText().toString().trim()
				.split("\\:");
		// The shown text must be HH:MM with numeric parts, or parsing throws before the dialog
		// opens.
		int hour = Integer.parseInt(array[0]);
		int minute = Integer.parseInt(array[1]);
		TimePickerDialog timePickerDialog = new TimePickerDialog(settings,
				new ReminderTimeSetListener(this), hour, minute, true);
		timePickerDialog.show();
	}
}
