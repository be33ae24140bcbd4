/*
 * A tapped row becomes the current line and playback seeks to it; the row position equals the
 * lyric index, as NewsAdapter shows lrcList in order.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点歌词句：从这一句开始播放。
 */
class SentenceItemClickListener implements AdapterView.OnItemClickListener {

	final NewsContent activity;

	SentenceItemClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentLrcIndex = position;
		activity.seekToLine(position);
	}
}
