package com.ixtenia.voaenglish.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Daily study reminder: alarm, toast when it fires, next day's alarm. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void reminderFiresAndSchedulesTheNextOne() throws Exception {
		Context app = VOAEnglishApp.getAppContext();
		SettingsPrefs.setString("reminder_time", "07:30");
		VOAEnglishApp.scheduleReminder("07", "30");
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertNotNull(alarm);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		alarms.cancel(alarm.operation);
		new ReminderAlarm().onReceive(app, fired);
		ShadowLooper.idleMainLooper();

		assertEquals("学习提醒", ShadowToast.getTextOfLatestToast());
		assertNotNull(alarms.getNextScheduledAlarm());
		assertEquals(ReminderAlarm.class.getName(), fired.getComponent().getClassName());
	}

	@Test
	public void cancelRemovesTheAlarm() {
		Context app = VOAEnglishApp.getAppContext();
		VOAEnglishApp.scheduleReminder("21", "00");
		VOAEnglishApp.cancelReminder();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(0, alarms.getScheduledAlarms().size());
	}
}
