/*
 * Flips a boolean setting, shows the matching switch image and rebinds the lyric list so
 * NewsAdapter sees the change.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.voaenglish.util.SettingsStore;

/**
 * 设置弹窗的开关（默认开）：切换设置 key 并换开关图片。“提示”为 notice。
 */
class NoticeClickListener implements View.OnClickListener {

	final NewsContent activity;
	final ImageView switchView;
	final String key;

	NoticeClickListener(NewsContent activity, ImageView switchView) {
		this(activity, switchView, "notice");
	}

	NoticeClickListener(NewsContent activity, ImageView switchView, String key) {
		this.activity = activity;
		this.switchView = switchView;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		// An unset key reads as on, so the first tap turns it off.
		boolean on = !SettingsStore.getBoolean(key, true);
		SettingsStore.setBoolean(key, on);
		switchView.setImageResource(on ? R.drawable.switch_on : R.drawable.switch_off);
		// The rebind applies a changed show_chinese immediately.
		activity.adapter.notifyDataSetChanged();
	}
}
