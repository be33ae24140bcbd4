/*
 * Holds the date, title and cover views of one cache row, so a recycled row needs no repeated
 * findViewById.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class CacheViewHolder {

	TextView date;
	TextView title;
	final CacheAdapter adapter;
	SmartRoundImageView cover;

	public CacheViewHolder(CacheAdapter adapter) {
		this.adapter = adapter;
	}
}
