package com.simple.media;

/**
 * The sleep timer ran out: playback stops.
 */
class PlaybackReleaser implements Runnable {

	final MusicService service;

	PlaybackReleaser(final MusicService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MusicService.sleepTimerActive = false;
		if (service.player != null)
			service.player.stop();
	}
}
