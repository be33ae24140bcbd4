/*
 * Turns the study reminder on through the settings screen with a saved time of 07:30, then checks
 * the alarm it schedules, what firing that alarm does, and that a second click cancels it. Alarms
 * are read from and fired through Robolectric's shadow of the app's AlarmManager, so no real time
 * has to pass.
 */
package com.ixtenia.voaenglish.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.more.ActivityStudySetting;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Daily study reminder, switched on in the study settings: alarm, toast when it fires, next day's alarm. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void reminderSwitchedOnFiresAndComesBackNextDay() {
		// The time is saved before the click so that the reminder being switched on is scheduled
		// for 07:30.
		SettingsPrefs.setString("reminder_time", "07:30");
		ActivityStudySetting screen = Robolectric.buildActivity(ActivityStudySetting.class).setup().get();
		screen.findViewById(R.id.study_reminder).performClick();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) VOAEnglishApp.getAppContext().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		// Because the trigger must be later than now, an alarm for a 07:30 that has already passed
		// today has to fall on a later day.
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

		alarms.fireAlarm(alarm);
		ShadowLooper.idleMainLooper();
		assertEquals("学习提醒", ShadowToast.getTextOfLatestToast());
		// Exactly one alarm is left after firing: the next day's reminder.
		assertEquals(1, alarms.getScheduledAlarms().size());

		// A second click switches the reminder off and must leave no scheduled alarm.
		screen.findViewById(R.id.study_reminder).performClick();
		assertEquals(0, alarms.getScheduledAlarms().size());
	}
}
