/*
 * Flips read_loop between 1 and 2, and any stored value other than 2, including an unset one,
 * becomes 2. On switching to 2 it seeks to currentLrcIndex, then toasts the translated mode name.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.SettingsStore;
import com.ixtenia.voaenglish.util.ToastHelper;

/**
 * 切换单句循环（read_loop 2）与整篇播放（1）；开启时从当前句开始循环。
 */
class DisplayModeClickListener implements View.OnClickListener {

	final NewsContent activity;

	DisplayModeClickListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int loop = SettingsStore.getInt("read_loop", 1) == 2 ? 1 : 2;
		SettingsStore.setInt("read_loop", loop);
		if (loop == 2) {
			activity.seekToLine(activity.currentLrcIndex);
		}
		ToastHelper.showToast(activity, activity.translate(loop == 2 ? "单句循环" : "整篇播放"));
	}
}
