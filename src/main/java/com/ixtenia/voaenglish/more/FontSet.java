/*
 * Font size screen: starts from the saved fontsize, or 18 if unset, and previews the changes made
 * by the up and down listeners. On pause it writes the value back and broadcasts change_fontSize,
 * but only when the value differs from the stored one.
 */
package com.ixtenia.voaenglish.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * 字体大小设置：预览文字每次加减0.5，离开时保存"fontsize"并通知播放界面
 */
public class FontSet extends ThemedActivity {
	float fontSize;
	TextView previewText;

	@Override
	protected void initContent() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_font_setting);
		setupTitleBarRes(R.string.font_size_title);
		this.previewText = (TextView) findViewById(R.id.font_preview_text);
		this.fontSize = SettingsPrefs.getFloat2("fontsize", 18.0f);
		// setTextSize with one argument uses scaled pixels.
		this.previewText.setTextSize(this.fontSize);
		findViewById(R.id.font_size_up).setOnClickListener(new FontSizeUpListener(this));
		findViewById(R.id.font_size_down).setOnClickListener(new FontSizeDownListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 保存并通知设置对话框、阅读界面刷新字号
		if (this.fontSize != SettingsPrefs.getFloat2("fontsize", 18.0f)) {
			SettingsPrefs.setFloat("fontsize", this.fontSize);
			sendBroadcast(new Intent("action:change_fontSize"));
		}
	}
}
