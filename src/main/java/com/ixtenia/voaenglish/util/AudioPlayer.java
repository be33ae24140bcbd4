/*
 * Each play call discards the previous MediaPlayer and prepares a new one synchronously, so it
 * blocks until the source is ready. A failure during setup releases the new player and rethrows to
 * the caller. The completion and error callbacks only post messages to the handler given at
 * construction, and its owner decides what to do.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

/**
 * 旧版播放页面的播放器：MediaPlayer 加消息。开始播放发 6，播完发 8，出错发 9。
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	// 播放页面是否在前台
	public static boolean active = false;
	public MediaPlayer player;
	public boolean hasError = false;
	private final Context context;
	private final Handler handler;

	public AudioPlayer(Context context, Handler handler) {
		// The application context is kept so the player does not hold on to the activity.
		this.context = context.getApplicationContext();
		this.handler = handler;
	}

	/**
	 * 准备本地文件或网址（同步），从 startPos 毫秒开始播放
	 */
	public void play(String path, int startPos) throws Exception {
		release();
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		try {
			player.setDataSource(context, Uri.parse(path));
			player.prepare();
			player.seekTo(startPos);
			player.start();
		} catch (Exception e) {
			release();
			throw e;
		}
		handler.sendEmptyMessage(6);
	}

	public void togglePlayback() {
		if (player == null)
			return;
		if (player.isPlaying()) {
			player.pause();
		} else {
			player.start();
		}
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		handler.sendEmptyMessage(8);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		hasError = true;
		handler.sendEmptyMessage(9);
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}
}
