/*
 * Drives the article screen on the UI thread: lyric messages 0, 1 and 2 come from the loaders, and
 * audio messages 3 to 9 and 990 come from downloads, the player and taps. Message 7 reposts itself
 * every 300 ms while playing, so anything that resumes playback must post 7 again.
 */
package com.ixtenia.voaenglish;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsStore;

import java.io.File;

/**
 * NewsContent 的消息：
 * 0 有歌词（已缓存则显示，否则下载）；1 歌词失败；2 歌词已下载；3 在线播放；4 音频已下载；
 * 5 音频下载失败；6 开始播放；7 播放进度（播放中每 300 毫秒）；8 播完；9 播放出错；
 * 799 歌词回到第一句；990 从 startPosition 播放。
 */
class NewsContentHandler extends Handler {

	final NewsContent activity;

	NewsContentHandler(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Without a cached lyric file it starts a download; otherwise it falls through to
			// parse the file.
			if (!new File(activity.elyPath).exists()) {
				activity.downloadNews();
				break;
			}
		case 2:
			activity.parseLrcFile(activity.elyPath);
			if (activity.lrcList.isEmpty()) {
				// An empty parse is treated as a failure and shows the error layout.
				sendEmptyMessage(1);
				break;
			}
			activity.networkErrorLayout.setVisibility(View.GONE);
			activity.lrcListView.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();
			break;
		case 1:
			activity.lrcListView.setVisibility(View.GONE);
			activity.networkErrorLayout.setVisibility(View.VISIBLE);
			activity.statusText.setText(R.string.load_failed_text);
			break;
		case 3:
			activity.loadingBar.setVisibility(View.VISIBLE);
			activity.loadInBackground(activity.mp3Url, activity.startPosition);
			break;
		case 4:
			// A finished download plays only if playback was requested and has not been stopped
			// meanwhile.
			if (activity.playOnPrepare && !activity.isStopped) {
				activity.playLocalFile(activity.engTextPath);
			}
			break;
		case 5:
		case 9:
			activity.loadingBar.setVisibility(View.GONE);
			activity.retryButton.setVisibility(View.VISIBLE);
			activity.playButton.setImageResource(R.drawable.btn_play_beta);
			activity.showNotice(R.drawable.yxj_showtip_loadding_failure, R.string.load_failed_text);
			break;
		case 6:
			activity.ready = true;
			activity.loadingBar.setVisibility(View.GONE);
			activity.retryButton.setVisibility(View.GONE);
			activity.playButton.setImageResource(R.drawable.btn_pause_beta);
			activity.totalTimeText.setText(AppUtils.formatDuration(activity.audioPlayer.player.getDuration()));
			// Starts the progress polling loop.
			sendEmptyMessage(7);
			break;
		case 7:
			if (activity.audioPlayer == null || activity.audioPlayer.player == null) {
				break;
			}
			MediaPlayer player = activity.audioPlayer.player;
			int current = player.getCurrentPosition();
			int duration = player.getDuration();
			if (duration > 0) {
				// The long product avoids int overflow; e.g. 30000 ms of 120000 ms gives 3000000 /
				// 120000 = 25.
				activity.progressSeek.setProgress((int) (current * 100L / duration));
			}
			activity.currentTimeText.setText(AppUtils.formatDuration(current));
			int line = activity.getCurrentLrcIndex();
			// Scrolls only when the line has changed since the last poll.
			if (line != activity.lastLrcIndex) {
				activity.scrollToLine(line);
			}
			// 单句循环：到下一句开头时回到本句开头
			if (SettingsStore.getInt("read_loop", 1) == 2 && activity.loopEnd > 0 && current >= activity.loopEnd) {
				player.seekTo((int) activity.loopStart);
			}
			if (player.isPlaying()) {
				// Rescheduling only while playing ends the loop once paused or finished.
				sendEmptyMessageDelayed(7, 300);
			}
			break;
		case 8:
			// Marks playback finished so the next play tap starts over through startPlayback.
			activity.isStopped = true;
			activity.playButton.setImageResource(R.drawable.btn_play_beta);
			activity.progressSeek.setProgress(100);
			break;
		case 799:
			activity.currentLrcIndex = 0;
			activity.lrcListView.setSelection(0);
			break;
		case 990:
			// With a live, unstopped player it seeks in place; otherwise the old player is
			// released and a new playback is started.
			if (activity.audioPlayer != null && activity.audioPlayer.player != null && !activity.isStopped) {
				activity.audioPlayer.player.seekTo(activity.startPosition);
				activity.audioPlayer.player.start();
				activity.playButton.setImageResource(R.drawable.btn_pause_beta);
				sendEmptyMessage(7);
			} else {
				if (activity.audioPlayer != null)
					activity.audioPlayer.release();
				activity.startPlayback();
			}
			break;
		}
	}
}
