package com.simple.media;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.Logger;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * Runs the service's delayed work on the main thread: headset clicks, sentence replays and
 * steps, and clean-up after stop.
 */
class ServiceHandler extends Handler {

	final MusicService service;

	ServiceHandler(final MusicService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 1:
				// The click timer ran out: one click toggles play/pause, two clicks play the next.
				int clicks = AppConstants.headsetClickCount;
				AppConstants.headsetClickCount = 0;
				if (clicks == 2) {
					service.player.playNext(true);
				} else if (service.player.isPlaying()) {
					service.player.pause();
				} else {
					service.player.play();
				}
				break;
			case 10:
				service.stopForeground(true);
				service.hideFloatingLyric();
				break;
			case 15:
				service.autoNextEnabled = true;
				break;
			case 36:
				// The lyric file is ready: load it and tell the screens.
				service.loadLyrics();
				service.scheduleLyricUpdate(1);
				break;
			case 37:
				// A download callback's resumeOrSeek(arg1 == 1), run here rather than on the download thread.
				service.resumeOrSeek(msg.arg1 == 1);
				break;
			case 56:
				if (SettingsPrefs.getBoolean2("shake_stop", false))
					service.shakeDetector.start();
				break;
			case 88:
				// Listen info could not be loaded.
				service.scheduleLyricUpdate(4);
				break;
			case 108:
				// The gap after a sentence is over: play the same sentence again.
				service.player.seekTo(service.segmentStart);
				break;
			case 109:
			case 110:
				// Next (109) or previous (110) sentence, played from its start; the lyrics load
				// first if nothing has loaded them yet.
				service.loadLyrics();
				if (service.lyrics == null || service.lyrics.size() < 1)
					break;
				int index = service.lyricIndex + (msg.what == 109 ? 1 : -1);
				if (index < 0 || index > service.lyrics.size() - 1)
					break;
				service.lyricIndex = index;
				service.followCount = 0;
				service.computeSentenceRange(service.player.getCurrentRecord()
						.getRecrdType(), index);
				service.player.seekTo(service.segmentStart);
				service.updateLyricAsync(8, index);
				break;
			}
		} catch (Throwable t) {
			Logger.error(t);
		}
	}
}
