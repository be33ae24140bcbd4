/*
 * Handles taps on RecordActivity's list. In selection mode, a tap flips the row's checkbox and its
 * selection flag. Otherwise, the record's type decides which screen to open, and the intent is
 * started with the enter animation. Any throwable raised while building or starting the intent is
 * swallowed, so a bad record simply leaves the user on the list.
 */
package com.ixtenia.voaenglish.listen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final RecordActivity activity;

	RecordItemClickListener(RecordActivity recordActivity) {
		this.activity = recordActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Adapter positions include list headers, so the header count is subtracted to index
		// records; with one header, row position 3 maps to records index 2.
		position = position - activity.listView.getHeaderViewsCount();
		if (activity.loading) {
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
				activity.selection.put(position, false);
			} else {
				checkBox.setChecked(true);
				activity.selection.put(position, true);
			}
		} else {
			try {
				Intent intent = new Intent();
				// Type 2 opens CommonWeb with the record's bean, type 3 opens TEDStudy, type 4
				// opens a class named by bookId, and any other type opens TEDSturyContent.
				if (activity.records.get(position).getType() == 2) {
					intent.setClass(activity, CommonWeb.class);
					intent.putExtra("bean", activity.records.get(position)
							.getAdeBean());
				} else if (activity.records.get(position).getType() == 3) {
					intent.setClass(activity, TEDStudy.class);
					intent.putExtra("catId", activity.records.get(position)
							.getBookId());
					intent.putExtra("title", activity.records.get(position)
							.getTitleZh());
					intent.putExtra("partId", "5");
					intent.putExtra("resType", "4");
				} else if (activity.records.get(position).getType() == 4) {

					try {
						// Class name is the package plus the trimmed bookId: ".listen.Foo" gives
						// com.ixtenia.voaenglish.listen.Foo.
						intent.setClass(activity, Class.forName("com.ixtenia.voaenglish"
								+ activity.records.get(position).getBookId()
										.trim()));
						if (AppUtils.isNotBlank(activity.records
								.get(position).getParam())) {
							// Each top-level key of the param JSON becomes a string extra with the
							// same name.
							JSONObject json = new JSONObject(activity.records
									.get(position).getParam().trim());
							Iterator<?> keys = json.keys();
							while (keys.hasNext()) {
								String key = (String) keys.next();
								intent.putExtra(key, json.getString(key));
							}
						}
					} catch (ActivityNotFoundException e) {
						// Returning here skips startActivity when the class cannot be found or the
						// param JSON cannot be parsed.
						return;
					} catch (Throwable e) {
						return;
					}
				} else {
					intent.setClass(activity, TEDSturyContent.class);
					Bundle bundle = new Bundle();
					// The whole records list and the tapped index go in the bundle, and the cast
					// requires records to be an ArrayList of Parcelable items.
					bundle.putParcelableArrayList("data",
							(ArrayList<? extends Parcelable>) activity.records);
					bundle.putInt("position", position);
					intent.putExtras(bundle);
				}
				if (intent != null) {
					activity.startActivity(intent);
					activity.applyEnterAnimation();
				}

			} catch (Throwable e) {
			}
		}

	}
}
