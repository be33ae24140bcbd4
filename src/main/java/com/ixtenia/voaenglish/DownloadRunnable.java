/*
 * Downloads the audio on a worker thread into engTextPath, holding isDownloading true meanwhile,
 * and reports the outcome through the activity's handler.
 */
package com.ixtenia.voaenglish;

import java.io.File;

/**
 * 把音频下载到 engTextPath：完成发消息 4，失败发消息 5。
 */
class DownloadRunnable implements Runnable {

	final NewsContent activity;
	final String mp3Url;

	DownloadRunnable(NewsContent activity, String mp3Url) {
		this.activity = activity;
		this.mp3Url = mp3Url;
	}

	@Override
	public void run() {
		// While this flag is set, PlayClickListener ignores taps on the play button.
		activity.isDownloading = true;
		try {
			activity.downloadFile(mp3Url, activity.engTextPath);
			activity.cacheFile = new File(activity.engTextPath);
			activity.isDownloading = false;
			activity.handler.sendEmptyMessage(4);
		} catch (Exception e) {
			activity.isDownloading = false;
			activity.handler.sendEmptyMessage(5);
		}
	}
}
