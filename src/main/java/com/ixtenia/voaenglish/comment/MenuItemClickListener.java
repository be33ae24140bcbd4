/*
 * Opens a screen for a tapped collected record, chosen by its type. Type 2 opens CommonWeb with
 * the record's ad bean. Type 3 opens TEDStudy with the book id, the title, fixed part and resource
 * ids, and the record itself. Type 4 loads a class by name and copies the record's JSON param into
 * extras. Any other type leaves the Intent without a component, so nothing starts.
 */
package com.ixtenia.voaenglish.comment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.listen.TEDStudy;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.Iterator;

import org.json.JSONObject;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final MenuFragment owner;

	MenuItemClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Intent it = new Intent();
			if (owner.records.get(position).getType() == 2) {
				it.setClass(owner.getActivity(),
						CommonWeb.class);
				it.putExtra("bean", owner.records.get(position)
						.getAdeBean());
			} else if (owner.records.get(position).getType() == 3) {
				it.setClass(owner.getActivity(),
						TEDStudy.class);
				it.putExtra("catId", owner.records.get(position)
						.getBookId());
				it.putExtra("title", owner.records
						.get(position).getTitleZh());
				it.putExtra("partId", "5");
				it.putExtra("resType", "4");
				// If the record is not Parcelable, the cast throws, the outer catch swallows it
				// and no screen opens.
				it.putExtra("pb", (Parcelable) owner.records.get(position));
			} else if (owner.records.get(position).getType() == 4) {
				try {
					// The book id is appended straight after "com.ixtenia.voaenglish", so it has
					// to begin with a dot, e.g. ".listen.CacheActivity".
					it.setClass(owner.getActivity(),
							Class.forName("com.ixtenia.voaenglish"
									+ owner.records.get(position)
											.getBookId().trim()));
					it.putExtra("pb", (Parcelable) owner.records.get(position));
					if (AppUtils.isNotBlank(owner.records
							.get(position).getParam())) {
						JSONObject obj = new JSONObject(owner.records
								.get(position).getParam().trim());
						// Each top-level key becomes a string extra; for example {"id":5} yields
						// the extra "id" = "5".
						for (Iterator keys = obj.keys(); keys.hasNext();) {
							String key = (String) keys.next();
							it.putExtra(key, obj.getString(key));
						}
					}
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			// In type 4, a failure after setClass still leaves the component set, so the activity
			// opens with whatever extras were added before the failure.
			if (it.getComponent() != null) {
				owner.startActivity(it);
				owner.applyTransition();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
