/*
 * Drives playback of a list of RecordBean items through a shared MediaPlayerManager, and receives
 * its progress, completion and error callbacks. The records list and index select the current
 * item. Navigation methods and the repeat modes in onPlayStateChanged move the index and then call
 * startPlayback. startPlayback chooses between the local file, a partial ".tmp" file, or asking
 * the service to download first. Segment bounds, lyric lists, markers and flags live on
 * MusicService and are reset or read here, and changes are reported back through
 * broadcastProgramChange and broadcastPlayingState. Many methods catch and discard any throwable,
 * so failures do not reach callers.
 */
package com.simple.media;

import com.simple.widget.media.MediaPlayerManager;
import com.simple.widget.media.PlayerCallback;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class PlaybackController implements PlayerCallback {

	/**
	 * Replaced by resetPlayer and set to null by release; startPlayback fetches the shared
	 * instance again when it is null.
	 */
	private MediaPlayerManager player;
	/**
	 * Replaced by reference in setRecords rather than copied.
	 */
	List<RecordBean> records;
	/**
	 * Every play path reads records.get(index), so this must be a valid position in records.
	 */
	private int index;
	/**
	 * Volatile so that reads from other threads see the latest PlayState.
	 */
	private volatile PlayState state;
	/**
	 * Set together with state and PlayerActions.active by play, pause, stop, release and
	 * startPlayback.
	 */
	boolean playing;

	public PlaybackController(MusicService s) {
		service = s;
		playing = false;
		records = new ArrayList<>();
		state = PlayState.STOPPED;
		player = MediaPlayerManager.getInstance();
		// Registering the callback routes the player's progress, completion and error events to
		// this object.
		if (player != null) {
			player.setCallback(this);
		} 
		}
	
	final void playNext(boolean userAction) {
		try {
			// Clears the service's per-track segment and marker state, so the next item starts
			// with no sentence range and with lyrics not yet loaded.
			service.positionMarker = 0;
			service.lightEnabled = true;
			service.needReload = false;
			service.segmentStart = 0;
			service.segmentEnd = 0;
			// Wraps at the end. With 4 records, index 3 becomes -1 and then 0. An empty list makes
			// the modulo throw, and the catch below discards it.
			if (index == records.size() - 1) {
				index = -1;
			}
			index = (index + 1) % records.size();
			index = index > records.size() ? records.size() - 1 : index;
			// A user request always plays; automatic advance plays only when auto_play is on,
			// which defaults to true.
			if (userAction
					|| SettingsPrefs.getBoolean2(
							"auto_play", true)) {
				// With download type 0 the item plays directly. Otherwise it plays only with a
				// local file of at least 500 bytes or with network type 1; failing both, the new
				// item is only announced as not playing.
				if (SettingsPrefs.getInt2(AppConstants.RECORD_DOWN_TYPE, 0) == 0) {
					startPlayback(0, true);
				} else {
					File file = new File(records.get(index).getLocalPath());
					if (file.exists() && file.length() >= 500) {
						startPlayback(0, true);
					} else {
						boolean havaNet = NetworkUtil
								.getNetworkType(service) == 1 ? true : false;
						if (havaNet) {
							startPlayback(0, true);
						} else {
							service.broadcastProgramChange(
									records.get(index), index, false);
						}
					}
				}
			} else {
				// Even without playback the new current item is broadcast, so listeners move to
				// it.
				if (records != null)
					service.broadcastProgramChange(records.get(index), index,
							false);
			}
		} catch (Throwable t) {
		}
	}

	final void playPrevious(boolean userAction) {
		try {
			service.positionMarker = 0;
			service.lightEnabled = true;
			service.needReload = false;
			service.segmentStart = 0;
			service.segmentEnd = 0;
			// Java's remainder keeps the sign, so from index 0 with 5 records this gives -1, and
			// the next line wraps it to 4.
			index = (index - 1) % records.size();
			index = index < 0 ? records.size() - 1 : index;
			if (userAction
					|| SettingsPrefs.getBoolean2(
							"auto_play", true)) {
				if (SettingsPrefs.getInt2(AppConstants.RECORD_DOWN_TYPE, 0) == 0) {
					startPlayback(0, true);
				} else {
					File file = new File(records.get(index).getLocalPath());
					if (file.exists() && file.length() >= 500) {
						startPlayback(0, true);
					} else {
						boolean havaNet = NetworkUtil
								.getNetworkType(service) == 1 ? true : false;
						if (havaNet) {
							startPlayback(0, true);
						} else {
							service.broadcastProgramChange(
									records.get(index), index, false);
						}
					}
				}
			} else {
				if (records != null)
					service.broadcastProgramChange(records.get(index), index,
							false);
			}
		} catch (Throwable t) {

		}

	}

	/**
	 * Stops and releases the current player, takes a freshly created instance and registers this
	 * callback on it. It then restarts the current item at progress.
	 */
	public synchronized void resetPlayer(float speed, int progress) {
		try {
			if (player != null) {
				player.stopPlayer(true);
			}
			player = MediaPlayerManager.recreateInstance();
			player.setCallback(this);
			startPlayback(progress, true);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void removeRecord(int pos) {
		try {
			// A pos of -1 or one past the end is ignored.
			if (pos != -1 && pos < records.size()) {
				// Removing the current item stops it first, because afterwards index points at the
				// item that followed it.
				if (pos == index)
					stop();
				records.remove(pos);
				// Keeps index on the same item. With index 3, removing position 1 gives 2. If the
				// removed item was last, index is clamped: with 3 records and index 2, removing 2
				// leaves index 1.
				if (pos < index)
					index--;
				else if (index >= records.size() && index > 0)
					index = records.size() - 1;
			}
		} catch (Throwable t) {
		}
	}

	public void playIndex(int pos, int offset) {
		// Only the upper bound is checked before the index is changed.
		if (pos <= records.size() - 1) {
			index = pos;
			startPlayback(offset, true);
		}
	}

	/**
	 * Stores the new remote URL on the record, makes it current and restarts it from the
	 * beginning; a bad pos is discarded by the catch.
	 */
	public void updateMp3Url(int pos, String mp3Url) {
		try {
			records.get(pos).setNetMp3Url(mp3Url);
			index = pos;
			startPlayback(0, true);
		} catch (Exception e) {
		}
	}
	
	public void startPlayback(int offset, boolean urlPlay) {
		try {
			RecordBean r = records.get(index);
			if (player != null) player.pausePlay();
			// Lyric and segment state is cleared only when a previous key exists and differs from
			// this record's path, and a lyrics list exists. lastPlayKey is only updated inside
			// this branch.
			if (service.lastPlayKey != null
					&& !service.lastPlayKey.equals(r.getLocalPath()) && service.lyrics != null) {
				service.lastPlayKey = r.getLocalPath();
				service.segmentStart = 0;
				service.segmentEnd = 0;
				service.lightEnabled = true;
				service.positionMarker = 0;
				service.lyrics.clear();	 
				Logger.debug("loadRecordBean");
			}
			File file = new File(r.getLocalPath());
			// A local file counts as playable only when it is over 500 bytes.
			if (file == null || !file.exists() || file.length() <= 500) {
				// With no remote URL nothing can play, and the item is announced as not playing.
				// Type 3 records also start loading lyrics from their description.
				if (!AppUtils.isNotBlank(r.getMp3())) {
					if(r.getRecrdType()==3){
						playing = false; 
						service.broadcastProgramChange(
								r, index, false);
						service.loadLyricsInBackground(index, r.getDesc());
						return ;
					}
					playing = false; 
					service.broadcastProgramChange(
							r, index, false);
					return;
				}
				// For URL playback the partial download at path plus ".tmp" is checked instead.
				if (urlPlay) {
					file = new File(r.getLocalPath() + ".tmp");
				}
				// At 300 bytes or less the service is asked to fetch and play, and this method
				// returns. With more data, the fetch is still requested, but playback starts below
				// from the partial file.
				if (file == null || !file.exists() || file.length() <= 300) {
					service.loadAndPlay(r.getMp3(), r.getLocalPath(), r.getBookId(), 2);
					service.broadcastProgramChange(
							r, index, false);
					return;
				}
				service.loadAndPlay(r.getMp3(), r.getLocalPath(), r.getBookId(), 2);
			}
			// Pauses again before the new URL is played, or obtains the shared player again after
			// release set it to null.
			if (player != null) {
				player.pausePlay();
			} else {
				player = MediaPlayerManager.getInstance();
				player.setCallback(this);
			}
			PlayerActions.active = true;
			playing = true;
			state = PlayState.PLAYING;
			service.ducking = false;
			service.resumeOnFocusGain = false;
			// Plays whichever file was chosen above, starting at offset.
			player.playUrlSpeed(file.getAbsolutePath(), offset, true,
					file.getAbsolutePath());
			service.broadcastProgramChange(r, index, true);
			service.mediaStateHelper.refresh();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void onError(Throwable e) {
		Logger.error("onPlayError", e);
	}

	/**
	 * A null or empty list leaves the current list and index unchanged. If the current item's key
	 * differs from the key at playindex in the new list, playback is marked stopped and paused;
	 * with the same key it keeps playing.
	 */
	public void setRecords(List<RecordBean> records, int playindex) {
		try {
			if (records == null || records.size() < 1)
				return;
			RecordBean r = getCurrentRecord();
			if (r != null) {
				if (!getCurrentRecord().getOnlyKey()
						.equals(records.get(playindex).getOnlyKey())) {
					playing = false;
					state = PlayState.STOPPED;
					PlayerActions.active = false;
					if (player != null)
						player.pausePlay();
				}
			}
		} catch (Throwable t) {
		}
		// These assignments also run when the key check above threw, for example with a playindex
		// outside the new list.
		this.records = records;
		index = playindex;
	}

	@Override
	public void onPlayStateChanged(boolean isbookMix) {
		// Sentence modes 1 and 2 hand completion to the service with the segment start. Otherwise
		// the read_loop setting, default 1, picks what follows.
		int playModel = SettingsPrefs.getInt2("single_play", 0);
		if (playModel == 2  
				|| playModel == 1) {
			service.onTrackFinished(service.segmentStart);
		} else {
			int playType = SettingsPrefs.getInt2("read_loop", 1);
			switch (playType) {
			// Single mode stops and schedules lyric update code 6.
			case 0:
				// single
				service.player.stop();
				service.scheduleLyricUpdate(6);
				break;
			case 1:
				// Sequence
			  	playNext(true);
				break;
			case 3:
				// play by count
				int articleCount = SettingsPrefs.getInt2("play_artcount", 0);  
				service.scheduleLyricUpdate(7);
				if (articleCount == 0) {
					service.player.playIndex(index, 0);// 0为不计文章数
				} else {
					if (service.positionMarker < articleCount) {
						service.positionMarker++;
						service.player.playIndex(index, 0);
					} else {
						service.positionMarker = 0;
						service.player.playNext(true);
					}
				}
				break;
			case 4:
				// Random
				service.scheduleLyricUpdate(7);
				// With one record the same item replays; the random pick may also return the
				// current index.
				if (records != null && records.size() > 1) {
					Random rand = new Random();
					// nextInt(size) yields 0 to size - 1: with 5 records, 0 to 4.
					index = rand.nextInt(records.size());
					playIndex(index, 0);
				} else {
					playIndex(index, 0);
				}
				break;
			// Modes 2 and 6 are treated like the sentence modes above.
			case 2:
			case 6:
				service.onTrackFinished(service.segmentStart);
				break;
			case 5:
				service.scheduleLyricUpdate(7);
				playNext(true);
				break;
			}
		} 
	}

	public boolean isPlaying() {
		// The playing flag covers the time after a start before the underlying player reports
		// playing.
		return player != null && (playing || player.isPlaying());
	}

	public void resumePlayer() {
		player.setOneLineRepeat2();
	}

	public void seekTo(int pos) {
		// Negative positions clamp to 0. When nothing is playing, seeking starts playback at pos
		// instead.
		if (pos <= 0)
			pos = 0;
		if (isPlaying()) {
			player.seekTo(pos);
		} else {
			startPlayback(pos, true);
		}
		service.mediaStateHelper.refresh();
	} 

	@Override
	public void onProgress(int duration, int position) { 
		
		int playModel = SettingsPrefs.getInt2("single_play", 0);
		// Sentence handling runs only in modes 1 and 2 while lightEnabled is set.
		if (service.lightEnabled
				&& (playModel == 2 || playModel == 1)) {
			// single play 
			if (service.lyrics != null && service.lyrics.size() >= 1
					&& ((LrcBean) service.lyrics.get(0)).getNeedLight() == 1) {
				service.lightEnabled = false;  
			} else {
				service.lightEnabled = true;
				// needReload makes loadLyrics run once per track, since playNext and playPrevious
				// reset it to false.
				if (!service.needReload && service.segmentStart <= 0) { 
					service.needReload = true;
					service.loadLyrics();
					service.computeSentenceRange(service.player.getCurrentRecord().getRecrdType(), service.lyricIndex); 
				} 
			}
			// Once the position leaves the sentence range, the service treats the sentence as
			// finished at this position.
			if (service.isInSentence(position, duration)) {
				service.onTrackFinished(position);
			}
		}
		
		try {
			if (service.floatingLyricShown && service.floatingLyricView != null && service.lyrics != null && service.lyrics.size() >= 1) {
				if(SettingsPrefs.getBoolean2(AppConstants.KEY_FLOATWINDOWENGLISH, false)){
					// The floating view is redrawn only when the sentence index changes, not on
					// every tick.
					int index = service.findLyricIndex(position);
					if(service.sentenceIndex!=index){
						service.sentenceIndex = index;
						service.floatingLyricView.showText(((LrcBean) service.lyrics.get(index)).getEn(),((LrcBean) service.lyrics.get(index)).getZh());
					}
				}
				
			}
		} catch (Exception e) {
		}
		// Lyric update 0 is scheduled on every progress tick.
		service.scheduleLyricUpdate(0);
	}  

	public PlayState getState() {
		return state;
	}

	public void stopTimer() {
		try {
			Logger.debug("player stopTimer");
			int playModel = SettingsPrefs.getInt2("single_play", 0);
			// In sentence modes 1 and 2 the timers are left running.
			if (playModel == 2 || playModel == 1) {
				return;
			}
			if (player != null) {
				player.stopTimers(false);
			}
		} catch (Exception e) {

		}
	}

	public void startTimer() {
		try {
			Logger.debug("player startTimer");
			if (player != null) {
				player.startTimers(0);
			}
		} catch (Exception e) {

		}
	}

	public void play() {
		Logger.debug("player play");
		try { 
			PlayerActions.active = true;
			playing = true;
			state = PlayState.PLAYING;
			// Resumes only when the player already holds the current record's local path;
			// otherwise playback restarts from 0.
			if (player != null && getCurrentRecord() != null
					&& player.getCurrentUrl().equals(getCurrentRecord().getLocalPath())) {
				player.resumePlay(); 
				service.broadcastPlayingState(true, false);
				service.mediaStateHelper.refresh();
				service.showFloatingLyric();
			} else {
				startPlayback(0, true);
			}
		} catch (Throwable t) {
		}
	}


	public void pause() {
		try {
			  
			// Pending handler messages 109 and 108 are cancelled before pausing.
			service.handler.removeMessages(109);
			service.handler.removeMessages(108); 
			service.mediaStateHelper.refresh();
			playing = false;
			state = PlayState.PAUSED; 
			PlayerActions.active = false; 
			if (player != null)
				player.pausePlay();
			service.showFloatingLyric();
			service.broadcastPlayingState(false, false);
			Logger.debug("player paused");
		} catch (Exception e) {
		}
	}

	public void stop() {
		try {
			service.handler.removeMessages(109);
			service.handler.removeMessages(108);
			Logger.debug("stop");
			playing = false;
			state = PlayState.STOPPED;
			PlayerActions.active = false;
			if (player != null)
				player.stopPlayer(false);
			service.broadcastPlayingState(false, true);
			// Message 10 is sent to the service handler after every stop.
			service.handler.sendEmptyMessage(10);
		} catch (Exception e) {
		}
	}

	public int getDuration() {
		return player != null ? player.getDuration() : 0;
	}

	public int getCurrentIndex() {
		return index;
	}

	public int getRecordCount() {
		return records.size();
	}

	/**
	 * Leaves player null; a later startPlayback obtains the shared instance again.
	 */
	public void release() {
		playing = false;
		state = PlayState.STOPPED;
		PlayerActions.active = false;
		if (player != null) {
			player.stopPlayer(true);
			player = null;
		}
		service.broadcastPlayingState(false, true);
		service.mediaStateHelper.release();
	}

	public int getCurrentPosition() {
		return player != null ? player.getPosition() : 0;
	}

	public RecordBean getCurrentRecord() {
		// Returns null for a null or empty list instead of reading index.
		return records != null && records.size() >= 1 ? records.get(index)
				: null;
	}

	/**
	 * Set once in the constructor; most per-track state this class changes lives on this service.
	 */
	final MusicService service;
}
