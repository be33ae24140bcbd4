/*
 * Background job that fetches the daily word list for the activity's date into the activity's
 * dailyWords field. It then sends message 1 to handler8 when the list is non-empty, and message 2
 * when the list is null or empty or the fetch throws.
 */
package com.ixtenia.voaenglish.daily;

import com.ixtenia.voaenglish.entity.DailyControl;

class DailyLoadTask implements Runnable {

	DailyLoadTask(ActivityViewpager activity) {
		this.activity = activity;
	}

	final ActivityViewpager activity;

	@Override
	public void run() {
		try {

			activity.dailyWords = DailyControl.getDailyWordList(
					"daily", activity.date);

			if (activity.dailyWords != null && activity.dailyWords.size() >= 1) {

				activity.handler8.sendEmptyMessage(1);

			} else {
				activity.handler8.sendEmptyMessage(2);
			}

		} catch (Exception e) {
			// An exception is reported the same way as an empty word list.
			e.printStackTrace();
			activity.handler8.sendEmptyMessage(2);
		}
	}

}
