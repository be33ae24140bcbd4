/*
 * Turns system audio events into player commands. Audio becoming noisy, such as headphones being
 * unplugged, sends a pause action. A media-button key release is forwarded with its KeyEvent as a
 * headset action. Any error is dropped by the outer catch.
 */
package com.ixtenia.voaenglish.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.simple.media.PlayerActions;
import com.ixtenia.voaenglish.util.Logger;

public class RemoteControlReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Logger.warn("RemoteControlReceiver Action-->" + intent.getAction());
			String action = intent.getAction();
			if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
				PlayerActions.sendAction(context, "example.ncenglish.action.PAUSE");
			} else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
				KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
				// Only ACTION_UP is forwarded, so each button press gives one command instead of
				// two.
				if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
					Bundle extras = new Bundle();
					extras.putParcelable(Intent.EXTRA_KEY_EVENT, event);
					PlayerActions.sendActionWithExtras(context, "example.ncenglish.action.HEADSET", extras);
				}
			}
		} catch (Throwable e) {
		}
	}
}
