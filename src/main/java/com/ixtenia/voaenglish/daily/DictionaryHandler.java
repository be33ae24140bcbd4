/*
 * Receives DictionaryInitTask's result on the thread that created the manager. Only code 88, the
 * failure code, triggers onInitFailed; the success code 999 is ignored.
 */
package com.ixtenia.voaenglish.daily;

import android.os.Handler;
import android.os.Message;

class DictionaryHandler extends Handler {
	final DictionaryManager manager;

	DictionaryHandler(DictionaryManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 88:
			manager.onInitFailed();
			break;
		default:
			break;

		}
		super.handleMessage(msg);
	}
}
