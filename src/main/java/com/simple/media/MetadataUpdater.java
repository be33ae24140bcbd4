/*
 * Runnable that copies the player's current record into the media session's metadata, then marks
 * the session active. The title is the record's getTitleZh, the artist is its author, and the
 * duration is the player's getDuration.
 */
package com.simple.media;

import android.support.v4.media.MediaMetadataCompat;

import com.ixtenia.voaenglish.entity.RecordBean;

/**
 * Puts the playing record's title and duration into the media session.
 */
class MetadataUpdater implements Runnable {

	final MusicService service;

	MetadataUpdater(final MusicService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			RecordBean record = service.player.getCurrentRecord();
			// If no record is playing or the session is gone, the method returns early, so
			// setActive is not reached either.
			if (record == null || service.mediaSession == null)
				return;
			service.mediaSession.setMetadata(new MediaMetadataCompat.Builder()
					.putString(MediaMetadataCompat.METADATA_KEY_TITLE, record.getTitleZh())
					.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, record.getAuthor())
					.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, service.player.getDuration())
					.build());
			service.mediaSession.setActive(true);
		} catch (Throwable t) {
		}
	}
}
