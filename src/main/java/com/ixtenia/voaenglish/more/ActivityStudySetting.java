/*
 * Study settings screen: each switch gets its saved value, with a per-key default, before its own
 * listener is attached, and each listener handles only its one key. The reminder value also
 * decides whether the reminder-time row is shown. That row displays the saved time, which defaults
 * to 20:00. The handler and listeners reach the row and the time text through the fields kept
 * here.
 */
package com.ixtenia.voaenglish.more;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.SlideSwitch;

/**
 * 学习设置：通知、耳机插拔、循环、自动下一篇和每日学习提醒
 */
public class ActivityStudySetting extends ThemedActivity {
	View reminderLayout;
	TextView reminderTimeView;
	Handler handler = new SettingHandler(this);

	@Override
	protected void initContent() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_study);
		setupTitleBarRes(R.string.study_setting_title);
		this.reminderLayout = findViewById(R.id.study_reminder_layout);
		this.reminderTimeView = (TextView) findViewById(R.id.study_reminder_time);
		// 先恢复保存的状态，再挂监听，恢复时不触发保存
		SlideSwitch sw = (SlideSwitch) findViewById(R.id.study_notice);
		// The defaults differ by key: notice and erji_off default to true, and every other switch
		// defaults to false.
		sw.setCheckedNoEvent(SettingsPrefs.getBoolean2("notice", true));
		sw.setOnCheckedChangeListener(new NoticeCheckListener(this));
		sw = (SlideSwitch) findViewById(R.id.study_erji_on);
		sw.setCheckedNoEvent(SettingsPrefs.getBoolean2("erji_on", false));
		sw.setOnCheckedChangeListener(new ErjiOnCheckListener(this));
		sw = (SlideSwitch) findViewById(R.id.study_erji_off);
		sw.setCheckedNoEvent(SettingsPrefs.getBoolean2("erji_off", true));
		sw.setOnCheckedChangeListener(new ErjiOffCheckListener(this));
		sw = (SlideSwitch) findViewById(R.id.study_long_loop);
		sw.setCheckedNoEvent(SettingsPrefs.getBoolean2("long_loop", false));
		sw.setOnCheckedChangeListener(new LongLoopCheckListener(this));
		sw = (SlideSwitch) findViewById(R.id.study_repeat_all);
		sw.setCheckedNoEvent(SettingsPrefs.getBoolean2("repeat_all", false));
		sw.setOnCheckedChangeListener(new RepeatAllCheckListener(this));
		sw = (SlideSwitch) findViewById(R.id.study_auto_next);
		sw.setCheckedNoEvent(SettingsPrefs.getBoolean2("auto_next", false));
		sw.setOnCheckedChangeListener(new AutoNextCheckListener(this));
		// Read once into a local because it drives both the switch and the time row's visibility.
		boolean reminder = SettingsPrefs.getBoolean2("reminder", false);
		sw = (SlideSwitch) findViewById(R.id.study_reminder);
		sw.setCheckedNoEvent(reminder);
		sw.setOnCheckedChangeListener(new ReminderCheckListener(this));
		// GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
		this.reminderLayout.setVisibility(reminder ? View.VISIBLE : View.GONE);
		this.reminderTimeView.setText(SettingsPrefs.getString2("reminder_time", "20:00"));
		// The whole row receives clicks, not only the time text inside it.
		this.reminderLayout.setOnClickListener(new ReminderTimeClickListener(this));
	}
}
