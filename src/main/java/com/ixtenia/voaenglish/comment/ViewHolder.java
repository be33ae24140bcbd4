/*
 * Per-row cache of ResultAdapter's views, kept in the row's tag so that reused rows skip
 * findViewById.
 */
package com.ixtenia.voaenglish.comment;

import android.widget.TextView;

import com.ixtenia.widget.SmartRoundImageView;

public class ViewHolder {
	
	final ResultAdapter owner;

	public ViewHolder(ResultAdapter resultAdapter) {
		owner = resultAdapter;
	}

	TextView readCountView;

	TextView dateView;

	TextView titleView;

	SmartRoundImageView coverImage;
}
