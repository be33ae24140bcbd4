/*
 * Handler that, for codes 19 and 199, casts the message object to a String and prints it to
 * standard output; other codes are ignored.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;

class RadioMessageHandler extends Handler {

	RadioMessageHandler(EnglishRadio englishRadio) {
		radio = englishRadio;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 19:
			// Senders of these codes must put a String or null in obj, or the cast throws.
			String percent = (String) msg.obj;
			System.out.println(percent);
			break;
		case 199:
			String percent1 = (String) msg.obj;
			System.out.println(percent1);
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
	final EnglishRadio radio;
}
