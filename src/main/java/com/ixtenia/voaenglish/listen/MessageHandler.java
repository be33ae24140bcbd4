/*
 * Dispatches ModelReciteRead actions by message code: 990 calls playFromPosition, and 108 replays
 * currentLine with any exception ignored. Other codes do nothing.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	final ModelReciteRead model;

	MessageHandler(ModelReciteRead model) {
		this.model = model;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 990:
			model.playFromPosition();
			break;
		case 108:
			try {
				model.playAtLine(model.currentLine);
			} catch (Exception e) {
			}
			break;
		}
	}

}
