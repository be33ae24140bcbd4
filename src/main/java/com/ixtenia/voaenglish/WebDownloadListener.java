/*
 * Download handler whose behaviour depends on the web activity's downloadMode. Mode 1 passes the
 * URL to the system as an ACTION_VIEW intent, and mode 2 hands it to AppUtils.openGame with a
 * title built from the current time in milliseconds. Any other mode ignores the download, and
 * exceptions are discarded.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.ixtenia.voaenglish.util.AppUtils;

class WebDownloadListener implements DownloadListener {

	WebDownloadListener(CommonWeb commonWeb) {
		web = commonWeb;
	}


	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		try {
			if (web.downloadMode == 1) {
				Uri uri = Uri.parse(url);
				Intent in = new Intent(Intent.ACTION_VIEW, uri);
				web.startActivity(in);
			} else if (web.downloadMode == 2) {
				String title = "下载于 "+System.currentTimeMillis();
				AppUtils.openGame(web, url, title, "下载软件", false);
			}
		} catch (Exception e) {
		}
	}
	
	final CommonWeb web;
}
