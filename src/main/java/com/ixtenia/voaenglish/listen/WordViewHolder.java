/*
 * Holds the views of one SpeakWordList row. WordListAdapter fills them once and then reuses them
 * through the row's tag whenever the row is recycled.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.widget.CircleProgress;

public class WordViewHolder {
	final WordListAdapter adapter;

	public WordViewHolder(WordListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView wordView, usView, definitionView, ukView;
	LinearLayout ukPlayLayout, usPlayLayout;
	ImageView iconView;

	CircleProgress progressView;

}
