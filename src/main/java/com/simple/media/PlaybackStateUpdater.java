/*
 * Runnable that publishes the player's state to the media session. It sends playing or paused, the
 * current position and a speed of 1.0, and offers play/pause, next and previous as the actions.
 */
package com.simple.media;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Tells the media session whether the player is playing and where it is.
 */
class PlaybackStateUpdater implements Runnable {

	final MusicService service;

	PlaybackStateUpdater(final MusicService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			if (service.mediaSession == null || service.player == null)
				return;
			// Any player that is not playing, including a stopped one, is reported as paused.
			int state = service.player.isPlaying() ? PlaybackStateCompat.STATE_PLAYING
					: PlaybackStateCompat.STATE_PAUSED;
			service.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
					.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE
							| PlaybackStateCompat.ACTION_SKIP_TO_NEXT
							| PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
					.setState(state, service.player.getCurrentPosition(), 1.0f).build());
		} catch (Throwable t) {
		}
	}
}
