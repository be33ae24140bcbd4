/*
 * Caches the views of one record row, so RecordListAdapter can rebind a recycled row without
 * repeating its findViewById lookups.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class RecordViewHolder {
	final RecordListAdapter adapter;

	public RecordViewHolder(RecordListAdapter recordListAdapter) {
		this.adapter = recordListAdapter;
	}
	TextView titleView;
	TextView readCountView;
	TextView dateView;
	SmartRoundImageView picView;
	CheckBox checkBox;
}
