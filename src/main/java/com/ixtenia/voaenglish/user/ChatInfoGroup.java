/*
 * Builds no layout: onCreate opens the share grid with the download link, the app name and one
 * description used for both text fields, and onDismiss finishes the activity.
 */
package com.ixtenia.voaenglish.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.ShareDialogs;

/**
 * 分享好友：用分享面板把本应用推荐给好友，面板关闭（取消、分享之后）即回到“我的”
 */
public class ChatInfoGroup extends Activity implements DialogInterface.OnDismissListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = getString(R.string.share_app_desc);
		ShareDialogs dialogs = new ShareDialogs();
		dialogs.showShareGrid(this, AppConstants.APP_DOWNLOAD_URL, getString(R.string.app_name), text, text);
		// Without this listener the activity, which sets no content view, would stay on top after
		// the panel closes.
		dialogs.dialog.setOnDismissListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		finish();
	}
}
