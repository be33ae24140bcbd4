/*
 * Callback base class whose hooks do nothing by default, so a subclass overrides only the download
 * stages it cares about.
 */
package com.ixtenia.framework.download;

import java.io.File;

/**
 * download listener
 */
public class DownloadListener2 {

	/**
	 * 准备下载
	 */
	public void onPrepare() {
	}

	/**
	 * 开始下载
	 */
	public void onStart(String fileName, String filePath, long total) {
	}

	/**
	 * 下载进度
	 */
	public void onProgress(long current, long total) {
	}

	/**
	 * 带有速度速度回调
	 */
	public void onProgressWithSpeed(long current, long total, long speed) {
		// Forwarding keeps a subclass that overrides only onProgress informed of the throttled
		// updates.
		onProgress(current, total);
	}

	/**
	 * 解压
	 */
	public void onExtract(File file) {
	}

	/**
	 * 完成
	 */
	public void onFinish(File file) {
	}

	/**
	 * 错误动作
	 */
	public void onError(Throwable throwable, int code, String info) {
	}

}
