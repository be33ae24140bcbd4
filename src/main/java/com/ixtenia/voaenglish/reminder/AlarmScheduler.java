/*
 * Schedules and cancels one-shot wake-up alarms that send the daily action to ReminderAlarm. Each
 * alarm is keyed by an integer id, which is used as the PendingIntent request code.
 */
package com.ixtenia.voaenglish.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.BaseColumns;

public class AlarmScheduler {

	public static String dailyAction = "com.ixtenia.voaenglish.daily";
	
	public static String sleepAction = "com.ixtenia.voaenglish.sleep";

	private Context context;
	private AlarmManager alarmManager;

	public AlarmScheduler(Context context) {
		this.context = context;
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * Extras play no part in PendingIntent matching, so the _ID extra does not have to equal what
	 * schedule stored. The action, target class and request code id identify the alarm to drop.
	 */
	public void cancel(int id) {
		Intent intent = new Intent(dailyAction);
		intent.putExtra(BaseColumns._ID, id);
		intent.setClass(context, ReminderAlarm.class);
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
		alarmManager.cancel(alarmIntent);
	}

	public void schedule(int id, String content, long time) {
		Intent intent = new Intent(dailyAction);
		intent.putExtra("content", content);
		intent.putExtra("time", time);
		intent.setClass(context, ReminderAlarm.class);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same id,
		// so rescheduling an id carries the new content and time. time is wall-clock milliseconds,
		// and RTC_WAKEUP wakes the device.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent);
	}
}
