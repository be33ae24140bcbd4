/*
 * Stops the player of the stub's service when run, so the stop can happen on an executor thread.
 */
package com.simple.media;

class StopInBackgroundTask implements Runnable {

	final PlaybackStub controller;

	StopInBackgroundTask(final PlaybackStub controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.service.player.stop();
	}

}
