/*
 * Saves the record with code 3. When no file exists at engTextPath and no download is running, it
 * starts a DownloadRunnable on a new thread. It shows the download notice in every case.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import java.io.File;

/**
 * 下载本篇：记入下载列表，音频不在本地时后台下载（下载完不自动播放）。
 */
class ActionClickListener implements View.OnClickListener {

	final NewsContent activity;

	ActionClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveRecord(3);
		if (!new File(activity.engTextPath).exists() && !activity.isDownloading) {
			activity.playOnPrepare = false;
			new Thread(new DownloadRunnable(activity, activity.mp3Url)).start();
		}
		activity.showNotice(R.drawable.btn_play_beta, R.string.download_title);
	}
}
