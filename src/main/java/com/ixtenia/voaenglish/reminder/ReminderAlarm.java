/*
 * Handles alarm broadcasts for two actions and ignores any other or missing action. The daily
 * action shows the reminder text, cancels the notification for that text and schedules the next
 * reminder from the saved time. The sleep action releases the media player and shows the
 * timed-exit message.
 */
package com.ixtenia.voaenglish.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.simple.widget.media.Mp3Player;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * handle daily reminder
 * 
 */
public class ReminderAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			if (action.equals(AlarmScheduler.dailyAction)) {
				try {
					String content = intent.getExtras().getString("content");
					Toast.makeText(context, content, Toast.LENGTH_LONG).show();
					VOAEnglishApp.cancelNotification(content);
					// The time defaults to "20:00" when none is saved. A stored value without a
					// colon makes a[1] throw, and the catch below takes it, so no next reminder is
					// set.
					String s = SettingsPrefs.getString2("reminder_time", "20:00");
					String[] a = s.split("\\:");
					VOAEnglishApp.scheduleReminder(a[0], a[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (action.equals(AlarmScheduler.sleepAction)) {
				try {
					// Releases the player returned for index 0, if there is one. Errors are
					// dropped so the exit toast below still shows.
					Mp3Player player = Mp3Player.getInstance(0);
					if (player != null) {
						player.release(true);
					}
				} catch (Exception e) {
				}
				try {
					Toast.makeText(context, context.getResources().getString(R.string.voiceTimeExit), Toast.LENGTH_LONG).show();
				} catch (Exception e) {
				}
			}
		}
	}
}
