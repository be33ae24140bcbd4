/*
 * Opens the article screen's settings popup when the title bar's more button is tapped.
 */
package com.ixtenia.voaenglish;

import android.view.View;

/**
 * 标题栏“更多”：打开设置弹窗。
 */
class TitleMoreListener implements View.OnClickListener {

	final NewsContent activity;

	TitleMoreListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingsPopup();
	}
}
