/*
 * Opens the activity whose class name is the package prefix plus the trimmed bookId of
 * RecordActivity.bean. The bean goes in as "pb", and each key of its JSON param becomes a string
 * extra. On success the enter animation is applied. A missing class, bad JSON or failed start is
 * caught and ignored, leaving the user on the current screen.
 */
package com.ixtenia.voaenglish.listen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

import java.util.Iterator;

import org.json.JSONObject;

class RecordOpenListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordOpenListener(RecordActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent();
			intent.setClass(activity,
					Class.forName("com.ixtenia.voaenglish" + activity.bean.getBookId().trim()));
			intent.putExtra("pb", activity.bean);
			if (AppUtils.isNotBlank(activity.bean.getParam())) {
				JSONObject json = new JSONObject(activity.bean.getParam()
						.trim());
				Iterator<?> keys = json.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					intent.putExtra(key, json.getString(key));
				}
			}
			activity.startActivity(intent);
			activity.applyEnterAnimation();
		} catch (ActivityNotFoundException e) {
		} catch (Throwable e) {
		}

	}
}
