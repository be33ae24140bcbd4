/*
 * Applies WordBookLoader's results to AddWordDialog on the thread that created the handler.
 * Message 1 shows the loaded books in the list. Message 2 inserts the word with book id -1 and
 * closes the dialog.
 */
package com.ixtenia.voaenglish.util;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.adapter.WordBookAdapter;

class AddWordDialogHandler extends Handler {

	final AddWordDialog dialog;

	AddWordDialogHandler(AddWordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				dialog.listView.setAdapter(new WordBookAdapter(dialog, dialog.wordBooks));
				break;
			case 2:
				dialog.dbOperate.insertNewWord(dialog.wordUserLearn, -1);
				dialog.finish();
				break;
		}
		super.handleMessage(msg);
	}
}
