/*
 * Keeps the description, update, title and cover views of one group row for reuse when the row is
 * recycled.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class RadioGroupViewHolder {

	TextView desc;
	TextView update;
	TextView title;
	SmartRoundImageView cover;
	final RadioGroupAdapter adapter;

	public RadioGroupViewHolder(RadioGroupAdapter adapter) {
		this.adapter = adapter;
	}

}
