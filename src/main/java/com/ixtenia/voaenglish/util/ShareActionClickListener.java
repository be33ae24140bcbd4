/*
 * Maps a tapped row of the share list to a ShareDialogs share method, then dismisses the owner's
 * dialog. The title, text and links passed in are captured at construction. Rows 0 and 1 both call
 * shareImage: row 0 with url and flag 1, row 1 with imageUrl and flag 0. Rows 2 to 5 pass imageUrl
 * to the other share methods.
 */
package com.ixtenia.voaenglish.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * 分享键点击事件
 * 
 */
class ShareActionClickListener implements AdapterView.OnItemClickListener {
	
	final ShareDialogs owner;
	private final Activity activity;
	private final String title;
	private final String text;
	private final String url;
	private final String imageUrl;

	ShareActionClickListener(ShareDialogs owner, Activity activity, String title, String text, String url, String imageUrl) {
		this.owner = owner;
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.url = url;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0:
				owner.shareImage(activity, title, text, url, 1);
				break;
			case 1:
				owner.shareImage(activity, title, text, imageUrl, 0);
				break;
			case 2:
				owner.shareWebLink(activity, title, text, imageUrl);
				break;
			case 3:
				owner.shareAppLink(activity, title, text, imageUrl);
				break;
			case 4:
				owner.shareSummary(activity, title, text, imageUrl);
				break;
			case 5:
				owner.shareText(activity, imageUrl);
				break;
		}
		// Runs for every position, so a row outside 0 to 5 only closes the dialog.
		owner.dialog.dismiss();
	}
}
