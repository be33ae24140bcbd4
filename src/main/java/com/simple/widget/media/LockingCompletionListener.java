/*
 * Adapts MediaPlayer's completion event to an ActionCallback. On completion it tries the
 * PlayerWrapper's lock without waiting, runs the callback whether or not the lock was taken, and
 * unlocks only if it was.
 */
package com.simple.widget.media;

import android.media.MediaPlayer;

class LockingCompletionListener implements MediaPlayer.OnCompletionListener {

	private final ActionCallback callback;
	final PlayerWrapper player;

	LockingCompletionListener(PlayerWrapper playerWrapper, ActionCallback completionCallback) {
		player = playerWrapper;
		callback = completionCallback;
	}

	@Override
	public void onCompletion(MediaPlayer completePlayer) {
		boolean didLock = player.lock.tryLock();

		try {
			callback.execute();
		} finally {

            if (didLock) {
                player.lock.unlock();
            }
		}
	}
}
