/*
 * Adapts MediaPlayer's prepared event to a ReadyCallback, running the callback on each onPrepared
 * whichever MediaPlayer fired it.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	private final ReadyCallback callback;
	final PlayerWrapper player;

	PreparedListener(PlayerWrapper playerWrapper, ReadyCallback prepareCallback) {
		player = playerWrapper;
		callback = prepareCallback;
	}

	@Override
	public void onPrepared(MediaPlayer preparedPlayer) {
		callback.execute();
	}
}
