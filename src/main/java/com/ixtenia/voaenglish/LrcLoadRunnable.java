/*
 * Runs on a worker thread and reports through the activity's handler, which parses elyPath on
 * message 2; any exception on the way, including a failed content request, ends in message 1.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.ContentBean;
import com.ixtenia.voaenglish.entity.EnglishControl;
import com.ixtenia.voaenglish.entity.RecordBean;

/**
 * 下载本篇歌词（GBK 的 LRC）到 elyPath：没有歌词地址时先读内容页（content.php）。
 * 完成发消息 2，失败发消息 1。
 */
class LrcLoadRunnable implements Runnable {

	final NewsContent activity;

	LrcLoadRunnable(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			RecordBean record = activity.records.get(activity.position);
			String lrc = record.getMp3Lrc();
			// A missing or too short address is fetched once and stored on the record, so later
			// loads of this record skip the content request.
			if (lrc == null || lrc.trim().length() < 5) {
				ContentBean content = EnglishControl.getContent(record.getNewsId());
				lrc = content.getLrc();
				record.setMp3Lrc(lrc);
			}
			lrc = lrc.trim();
			// A relative address gets a fixed host prefixed; one that starts with "http" is used
			// as is.
			activity.downloadFile(lrc.startsWith("http") ? lrc : "http://lrcmp.kekenet.com/" + lrc, activity.elyPath);
			activity.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
