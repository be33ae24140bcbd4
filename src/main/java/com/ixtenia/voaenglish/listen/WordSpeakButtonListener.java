/*
 * Speaks the word at a fixed position of SpeakWordList through its wordPlayer, passing 2 as the
 * second argument. WordSpeakClickListener does the same with 1.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

class WordSpeakButtonListener implements View.OnClickListener {

	private final int position;
	final SpeakWordList list;

	WordSpeakButtonListener(SpeakWordList speakWordList, int position) {
		this.list = speakWordList;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		list.wordPlayer.speakWord(list.words.get(position).getWord(), 2);
	}
}
