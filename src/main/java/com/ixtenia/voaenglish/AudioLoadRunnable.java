/*
 * Creates a new AudioPlayer, stores it in the activity's audioPlayer field, and plays path from
 * startPos. An exception from either step becomes message 9 on the activity's handler.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.util.AudioPlayer;

/**
 * 在线播放：在后台线程准备网络音频，从 startPos 开始；失败发消息 9。
 */
class AudioLoadRunnable implements Runnable {

	final NewsContent activity;
	final int startPos;
	final String path;

	AudioLoadRunnable(NewsContent activity, int startPos, String path) {
		this.activity = activity;
		this.startPos = startPos;
		this.path = path;
	}

	@Override
	public void run() {
		try {
			activity.audioPlayer = new AudioPlayer(activity, activity.handler);
			activity.audioPlayer.play(path, startPos);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(9);
		}
	}
}
