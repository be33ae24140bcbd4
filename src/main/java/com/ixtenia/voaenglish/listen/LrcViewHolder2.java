/*
 * Caches the line text, translation, note button and note caption views of one lyric row, so
 * recycled rows skip repeated lookups.
 */
package com.ixtenia.voaenglish.listen;

import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;

public class LrcViewHolder2 {

	final LrcAdapter2 adapter;
	TextView translationText;
	ImageView noteButton;
	TextView noteWord;
	SmartTextView lrcText;

	public LrcViewHolder2(LrcAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

}
