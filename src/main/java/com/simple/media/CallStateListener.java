/*
 * Pauses the service's player when the phone rings or a call goes off-hook; other states do
 * nothing, and nothing here resumes playback afterwards.
 */
package com.simple.media;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

	final MusicService service;

	CallStateListener(final MusicService musicService) {
		service = musicService;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK: {
				try {
					// Any exception from the check or the pause is swallowed.
					if (this.service.player != null && this.service.player.isPlaying())
						this.service.player.pause();
				} catch (final Exception ignored) {
				}
				break;
			}
		}
	}
}
