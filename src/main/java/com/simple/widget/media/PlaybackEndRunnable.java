package com.simple.widget.media;

/**
 * Runs the optional completion listener first, then releases the wake lock.
 */
class PlaybackEndRunnable implements Runnable {
	final DecodeRunnable decodeTask;

	PlaybackEndRunnable(DecodeRunnable parent) {
		decodeTask = parent;
	}

	@Override
	public void run() {

		if (decodeTask.player.completionListener != null) {
			decodeTask.player.completionListener.execute();
		}

		decodeTask.player.updateWakeLock(false);
	}
}
