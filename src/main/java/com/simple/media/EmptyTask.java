package com.simple.media;

/**
 * Loads the lyrics of a record that has no audio yet, off the main thread, and tells the screens
 * once they are there.
 */
class EmptyTask implements Runnable {

	final MusicService service;

	EmptyTask(final MusicService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.loadLyrics();
		if (service.lyrics != null && service.lyrics.size() >= 1)
			service.scheduleLyricUpdate(1);
	}
}
