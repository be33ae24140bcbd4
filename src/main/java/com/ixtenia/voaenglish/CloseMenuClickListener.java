/*
 * Dismisses the activity's popupWindow, which must already be set when the click arrives.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 关闭设置弹窗。
 */
class CloseMenuClickListener implements View.OnClickListener {

	final NewsContent activity;

	CloseMenuClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
