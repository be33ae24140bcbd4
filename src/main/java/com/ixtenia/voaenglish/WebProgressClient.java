/*
 * Chrome client that shows and updates the web activity's progress bar while a page loads.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebProgressClient extends WebChromeClient {

	public WebProgressClient(CommonWeb commonWeb) {
		web = commonWeb;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		// The bar hides once progress reaches 60, so the rest of loading shows no bar. Below that
		// it is made visible and set, e.g. progress 30 shows the bar at 30.
		if (newProgress >= 60) {
			web.progressBar.setVisibility(View.GONE);
		} else {
			if (web.progressBar.getVisibility() != View.VISIBLE) {
				web.progressBar.setVisibility(View.VISIBLE);
			}
			web.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	final CommonWeb web;
}
