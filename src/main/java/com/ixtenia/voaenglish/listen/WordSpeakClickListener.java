/*
 * Passes the word at the captured position to wordPlayer.speakWord with 1 as the second argument,
 * the counterpart of WordSpeakButtonListener's 2.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WordSpeakClickListener implements View.OnClickListener {

	private final int position;
	final SpeakWordList list;

	WordSpeakClickListener(SpeakWordList speakWordList, int position) {
		this.list = speakWordList;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		list.wordPlayer.speakWord(list.words.get(position).getWord(), 1);
	}
}
