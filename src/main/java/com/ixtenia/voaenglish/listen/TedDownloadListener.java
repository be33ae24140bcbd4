/*
 * Relays a download's progress, completion and failure to the content's handler16 as messages;
 * type chooses which completion message is sent.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Message;

import com.ixtenia.framework.download.DownloadListener2;
import com.ixtenia.voaenglish.util.Logger;

import java.io.File;

class TedDownloadListener extends DownloadListener2 {

	private final int type;
	final TEDSturyContent content;

	TedDownloadListener(TEDSturyContent content, int type) {
		super();
		this.content = content;
		this.type = type;
	}

	@Override
	public void onProgress(long currentSize,
			long totalSize) {
		// Stores the percent as an int, e.g. 512 of 2048 bytes gives 25. A totalSize of 0 gives
		// NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
		content.lrcState = ((int) ((((float) currentSize) / ((float) totalSize)) * 100f));
		content.handler16.sendEmptyMessage(52);
	}

	@Override
	public void onFinish(File file) {
		// Type 1 sends message 1, and any other type sends 2.
		if(type == 1) {
			content.handler16.sendEmptyMessage(1);
		} else {
			content.handler16.sendEmptyMessage(2);
		}
	}

	@Override
	public void onStart(String currentFileName,
			String contentLength, long localFileLength) {
		super.onStart(currentFileName, contentLength, localFileLength);
	}

	@Override
	public void onError(Throwable error, int errorNo,
			String strMsg) {
		Message message = content.handler16.obtainMessage();
		// The type rides along as a boxed Integer in obj, under message 62.
		message.obj = type;
		message.what = 62;
		message.sendToTarget();
		// Also reports the error with errorNo and strMsg joined by "--", e.g. 404 and "Not Found"
		// give "404--Not Found".
		Logger.reportCrash(error, "info", errorNo
				+ "--" + strMsg);
	}
}
