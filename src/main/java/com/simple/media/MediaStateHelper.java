package com.simple.media;

/**
 * Keeps the media session of MusicService in step with the player.
 */
class MediaStateHelper {

	final MusicService service;

	MediaStateHelper(final MusicService service) {
		this.service = service;
	}

	/** Refreshes the session's metadata for the media buttons and the lock screen. */
	void refresh() {
		service.refreshMediaButton();
	}

	void release() {
		try {
			if (service.mediaSession != null) {
				service.mediaSession.release();
				service.mediaSession = null;
			}
		} catch (Throwable t) {
		}
	}
}
