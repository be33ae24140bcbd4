/*
 * Forwards each timer tick to handleProgress2(1) on the timer's own thread, not the UI thread.
 */
package com.simple.widget.media;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final MediaPlayerManager owner;

	ProgressTimerTask(MediaPlayerManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.handleProgress2(1);
	}
}
