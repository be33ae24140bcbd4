/*
 * Stores the chosen index under play_model and updates the label in the settings popup.
 */
package com.ixtenia.voaenglish;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsStore;

/**
 * 保存所选播放模式，设置弹窗中的文字随之改变。
 */
class ModeSelectListener implements DialogInterface.OnClickListener {

	final NewsContent activity;

	ModeSelectListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SettingsStore.setInt("play_model", which);
		// The label may be absent, so it is updated only when it is set.
		if (activity.playModeText != null) {
			activity.playModeText.setText(activity.playModeNames[which]);
		}
		dialog.dismiss();
	}
}
