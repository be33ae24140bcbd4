/*
 * Acts on the choice from the web page's options dialog. Position 0 clears history and reloads the
 * WebView, 1 opens the current url in an external viewer through ACTION_VIEW, and 2 shows the
 * share grid with the page title and url. Each branch swallows any exception, so a failure leaves
 * the page as it was with no feedback.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.net.Uri;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.ShareDialogs;
import com.ixtenia.widget.InputCallback;

class ShareOptionListener implements InputCallback {

	ShareOptionListener(WebShareClickListener webShareClickListener) {
		parent = webShareClickListener;
	}

	public void onSelected(String option, int position) {
		switch (position) {
		case 0:
			try {
				parent.web.webView.clearHistory();
				parent.web.webView.reload();
			} catch (Exception e) {
			}
			break;

		case 1:
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(parent.web.url);
				intent.setData(content_url);
				parent.web.startActivity(intent);
				parent.web.playOpenTransition();
			} catch (Exception e) {
			}
			break;

		case 2:
			try {
				ShareDialogs shareShare = new ShareDialogs();
				// Both share texts join the title and the url after a label. The first passes the
				// whole combined string through toShareText, the second only the title.
				// String.valueOf turns a null title into the text "null" instead of failing.
				shareShare.showShareGrid(parent.web, AppConstants.shareImage,
						"省心新概念英语", parent.web.toShareText(new StringBuilder(
								String.valueOf(parent.web.title))
								.append("  网址:")
								.append(parent.web.url)
								.toString()), new StringBuilder(
										String.valueOf(parent.web
												.toShareText(parent.web.title)))
										.append("  网址:")
										.append(parent.web.url)
										.toString());
			} catch (Exception e) {
			}
			break;
		}
	}

	final WebShareClickListener parent;
}
