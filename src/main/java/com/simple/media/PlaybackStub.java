/*
 * Implements the service's stub interface by forwarding each call to the service's player,
 * settings or callback list. Calls run on the caller's thread, except stop, which goes to the
 * service executor.
 */
package com.simple.media;

import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.List;

class PlaybackStub extends MusicServiceStub {

	final MusicService service;

	PlaybackStub(final MusicService service) {
		this.service = service;
	}

	@Override
	public void play() {
		service.player.play();
	}

	@Override
	public void stop() {
		service.executor.execute(new StopInBackgroundTask(this));
	}

	@Override
	public void pause() {
		service.player.pause();
	}

	@Override
	public void reset() {
		service.player.resumePlayer();
	}

	@Override
	public void applySettings() {
		service.startSleepTimer();
	}

	@Override
	public void next() {
		service.player.playNext(false);
	}

	@Override
	public void previous() {
		service.player.playPrevious(false);
	}

	@Override
	public void setPlaybackRate(float playbackRate, int dstPosition) {
		service.player.resetPlayer(playbackRate, dstPosition);
	}

	@Override
	public void setPlaybackOptions(int startSegment, int endSegment, int target, boolean seek) {
		try {
			// Removing queued 109 and 108 messages first means none of them run after the new
			// range is set.
			service.handler.removeMessages(109);
			service.handler.removeMessages(108);

			service.lyricIndex = target;
			// A negative start is clamped to 0 here, but the seek below uses the unclamped value.
			service.segmentStart = startSegment > 0 ? startSegment : 0;
			service.segmentEnd = endSegment;
			service.followCount = 0;
			if (service.player.isPlaying()) {
				// While playing, this seeks 60 before startSegment; otherwise it restarts the
				// current index 30 before segmentStart. Example: with startSegment 5000, it seeks
				// to 4940 or plays from 4970.
				service.player.seekTo(startSegment - 60);
			} else {
				service.player.playIndex(service.player.getCurrentIndex(),
						service.segmentStart - 30);
			}
		} catch (final Throwable t) {
			Logger.error(t);
		}
	}

	@Override
	public int getCurrentPosition() {
		int playingPosition = service.player.getCurrentPosition();
		// Zero or negative positions are reported as 0.
		if (playingPosition <= 0) {
			playingPosition = 0;
		}
		return playingPosition;
	}

	@Override
	public int getPlayMode() {
		// Comes from the read_loop setting (default 1), not from the player.
		return SettingsPrefs.getInt2("read_loop", 1);
	}

	@Override
	public int getDuration() {
		return service.player.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return service.player != null && service.player.isPlaying();
	}

	@Override
	public void seekTo(int position) {
		service.player.seekTo(position);
	}

	@Override
	public void playAt(int index, int positionToRestore) {
		Logger.debug("playIndex--" + positionToRestore + "--" + index);
		service.player.playIndex(index, positionToRestore);
	}

	@Override
	public void downloadLrc(String artist, String track, String url, int newIndex) {
		// url and track swap places when passed to loadAndPlay.
		service.loadAndPlay(artist, url, track, newIndex);
	}

	@Override
	public void registerCallback(NotifyCallBack callback) {
		service.callbacks.register(callback);
	}

	@Override
	public void unregisterCallback(NotifyCallBack callback) {
		service.callbacks.unregister(callback);
	}

	@Override
	public int getPlaylistIndex() {
		return service.player.getCurrentIndex();
	}

	@Override
	public List<RecordBean> getRecordList() {
		// Returns the player's records field itself.
		return service.player.records;
	}

	@Override
	public RecordBean getCurrentRecord() {
		return service.player.getCurrentRecord();
	}
}
