/*
 * Builds the whole sheet in the constructor and reads the initial bar positions and switch states
 * from SettingsPrefs. Bar changes and the close click go to listeners that the owner sets. Each
 * swatch and switch instead gets a helper listener class that is given this view, and so can reach
 * the package fields switchCallback and itemSelectedListener. SettingTouchConsumer is given this
 * view as its touch listener.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * The lock-screen lyric settings sheet: text size and line space bars, highlight colour swatches,
 * three switches and a close button. Built in code.
 */
public class CustomSettingView extends LinearLayout {
	private static final int[] COLORS = { Color.parseColor("#4FC5C7"), Color.parseColor("#FF5252"),
			Color.parseColor("#FFC107"), Color.parseColor("#8BC34A"), Color.WHITE };
	OnConfirmListener switchCallback;
	OnItemSelectedListener itemSelectedListener;
	private final SeekBar textSizeBar;
	private final SeekBar lineSpaceBar;
	private final Button dismissButton;

	public CustomSettingView(Context context) {
		this(context, null);
	}

	public CustomSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.parseColor("#EE222222"));
		setOnTouchListener(new SettingTouchConsumer(this));
		// Bars start at the stored values: size = 16 + 8 * p / 100, space = 13 + 5 * p / 100.
		textSizeBar = addBar("字体大小",
				(int) ((SettingsPrefs.getFloat2(AppConstants.KEY_TEXT_SIZE, 15) - 16) * 100 / 8));
		// For example, a stored text size of 18 gives (18 - 16) * 100 / 8 = 25, and the default
		// line space of 12 gives (12 - 13) * 100 / 5 = -20. A stored value below the base
		// therefore shows its bar at 0.
		lineSpaceBar = addBar("行间距",
				(int) ((SettingsPrefs.getFloat2(AppConstants.KEY_LINE_SPACE, 12) - 13) * 100 / 5));
		LinearLayout colors = new LinearLayout(context);
		for (int color : COLORS) {
			View swatch = new View(context);
			swatch.setBackgroundColor(color);
			// The tag carries the swatch's colour int, so one listener class can tell which swatch
			// was tapped.
			swatch.setTag(color);
			swatch.setOnClickListener(new SettingItemClickListener(this));
			// Weight 1 with width 0 splits the row evenly among the five swatches.
			LayoutParams lp = new LayoutParams(0, dp(32), 1);
			lp.setMargins(dp(6), dp(6), dp(6), dp(6));
			colors.addView(swatch, lp);
		}
		addView(colors);
		addSwitch("歌词同步", AppConstants.CALLBACK_SWITCH_SETTING_KEY)
				.setOnCheckedChangeListener(new SettingCallbackSwitchListener(this));
		addSwitch("通知栏歌词", AppConstants.NOTIFY_SWITCH_SETTING_KEY)
				.setOnCheckedChangeListener(new SettingNotifySwitchListener(this));
		addSwitch("锁屏歌词", AppConstants.SWITCH_SETTING_KEY)
				.setOnCheckedChangeListener(new SettingSwitchListener(this));
		dismissButton = new Button(context);
		dismissButton.setText("关闭");
		addView(dismissButton);
	}

	private int dp(int dp) {
		// Truncates, so 6dp at density 1.5 gives 9 and 3dp at 1.5 gives 4.
		return (int) (dp * getResources().getDisplayMetrics().density);
	}

	private TextView addLabel(String text) {
		TextView label = new TextView(getContext());
		label.setText(text);
		label.setTextColor(Color.WHITE);
		label.setPadding(dp(12), dp(6), dp(12), 0);
		addView(label);
		return label;
	}

	private SeekBar addBar(String label, int progress) {
		addLabel(label);
		SeekBar bar = new SeekBar(getContext());
		bar.setMax(100);
		bar.setProgress(progress);
		addView(bar);
		return bar;
	}

	private Switch addSwitch(String label, String key) {
		Switch s = new Switch(getContext());
		s.setText(label);
		s.setTextColor(Color.WHITE);
		s.setPadding(dp(12), dp(6), dp(12), dp(6));
		// A key that was never stored starts the switch off.
		s.setChecked(SettingsPrefs.getBoolean2(key, false));
		addView(s);
		return s;
	}

	public void setOnTextSizeChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		// This only attaches the owner's listener; moving a bar saves nothing in this view.
		textSizeBar.setOnSeekBarChangeListener(listener);
	}

	public void setOnLineSpaceChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		lineSpaceBar.setOnSeekBarChangeListener(listener);
	}

	public void setOnColorItemChangeListener(OnItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	public void setOnDismissBtnClickListener(View.OnClickListener listener) {
		// The close button does nothing until this is called.
		dismissButton.setOnClickListener(listener);
	}

	public void setOnLineChangeListener(OnConfirmListener listener) {
		switchCallback = listener;
	}
}
