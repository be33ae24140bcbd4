/*
 * Receives player notifications and forwards each one to the activity's handler7 as a message
 * code, so the handling runs on that handler's thread rather than the notifying one. Event 8
 * carries its argument in arg1. Event 5 stores its argument in loadProgress before signalling.
 * Unknown event codes are dropped.
 */
package com.ixtenia.voaenglish.player;

import android.os.Message;
import com.simple.media.NotifyCallBackStub;

class PlayerEventListener extends NotifyCallBackStub {
	final BasePlayerActivity player;

	PlayerEventListener(BasePlayerActivity player) {
		super();
		this.player = player;
	}

	public void onUpdate(int what, int arg) {
		switch (what) {
		case 8:
			// obtainMessage returns a Message already targeted at handler7, so sendToTarget needs
			// no handler argument.
			Message message = player.handler7.obtainMessage();
			message.what = 99;
			message.arg1 = arg;
			message.sendToTarget();
			return;

		case 0:
			player.handler7.sendEmptyMessage(98);
			return;

		case 1:
			player.handler7.sendEmptyMessage(1);
			return;

		case 2:
			player.handler7.sendEmptyMessage(2);
			return;

		case 3:
			player.handler7.sendEmptyMessage(53);
			return;

		case 5:
			// The field is written before the message is sent, so the handler sees the new
			// progress when it runs.
			player.loadProgress = arg;
			player.handler7.sendEmptyMessage(52);
			return;

		case 6:
			player.handler7.sendEmptyMessage(861);
			return;

		case 7:
			player.handler7.sendEmptyMessage(862);
			return;

		case 4:
			player.handler7.sendEmptyMessage(61);
			return;
		}
	}
}
