/*
 * Plays the audio for the word at a fixed position through SpeakWordList. It passes along the row
 * holder's progress view and word text view so the row can show progress and score.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WordDetailClickListener implements View.OnClickListener {

	private final WordViewHolder holder;
	private final int position;
	final SpeakWordList list;

	WordDetailClickListener(SpeakWordList speakWordList, WordViewHolder viewHolder,
			int position) {
		this.list = speakWordList;
		this.holder = viewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		list.playWordAudio(holder.progressView, holder.wordView, position);
	}
}
