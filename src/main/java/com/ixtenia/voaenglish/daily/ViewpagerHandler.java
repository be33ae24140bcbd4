/*
 * Applies load results on the activity's thread. Message 1 sorts the loaded words newest date
 * first, appends them to words, shows the content view and refreshes the adapter. Message 2 clears
 * loading and shows the error view.
 */
package com.ixtenia.voaenglish.daily;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;

class ViewpagerHandler extends Handler {
	final ActivityViewpager activity;

	ViewpagerHandler(ActivityViewpager activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The list is checked again here; if it is null or empty, the case is passed on as
			// message 2.
			if (activity.dailyWords != null && activity.dailyWords.size() >= 1) {
				Collections.sort(activity.dailyWords, new WordDateComparator(
						activity));
				activity.words.addAll(activity.dailyWords);
				activity.loading = false;
				activity.emptyLayout.showContentView();
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.handler8.sendEmptyMessage(2);
			}
			break;
		case 2:
			activity.loading = false;
			activity.emptyLayout.showErrorView();
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
