/*
 * Opens the AddWordDialog activity for the word at one fixed row of the list. The word object from
 * SpeakWordList.words goes in as the serializable "bean" extra, and the row position is captured
 * when the listener is built.
 */
package com.ixtenia.voaenglish.listen;

import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.util.AddWordDialog;

import java.io.Serializable;

class AddWordClickListener implements View.OnClickListener {
	final SpeakWordList list;
	private final int position;

	AddWordClickListener(SpeakWordList speakWordList, int position) {
		this.list = speakWordList;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		list.startActivity(new Intent(list, AddWordDialog.class).putExtra(
				"bean", (Serializable) list.words.get(position)));
	}
}
