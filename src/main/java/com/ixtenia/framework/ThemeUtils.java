/*
 * Picks the app's theme color from a stored brightness mode and applies it to views as
 * backgrounds, tints and text colors. getBrightnessMode reads the saved mode, can force mode 2
 * during a saved time window, and resets anything outside 1–12 to 1. getCurrentThemeColor maps
 * that mode onto THEME_COLORS, and getThemeColor swaps some entries for alternatives. The
 * background helpers build oval, rounded or state-list drawables through DrawableUtils and install
 * them with the API-appropriate setter. The class keeps no state, so colors are looked up again on
 * every call.
 */
package com.ixtenia.framework;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.util.Calendar;
import java.util.Random;

/**
 * 主题颜色工具类
 */
@SuppressLint("NewApi")
public class ThemeUtils {

	// 主题颜色值数组
	public final static String THEME_COLORS[] = { "#23b99c", "#1F2020",
			"#EC5865", "#2aa7e7", "#64c05b", "#EE453B", "#1BA3B3", "#5F86D4",
			"#AE77E5", "#B79A64", "#FB9D30", "#2BC329" };

	// 强调色
	public final static String[] ACCENT_COLORS = { "#e91e63", "#ffc107",
			"#2196f3", "#5ab963", "#009688", "#cddc39", "#9c27b0" };

	//获取明亮模式
	public static int getBrightnessMode() {
		// The saved mode defaults to 1 and later indexes THEME_COLORS as mode - 1.
		int brightness_mode = SettingsPrefs.getInt("brightness_model", 1);

		// The time window applies only when both ThemeFlags.AUTO_THEME and this saved flag are
		// true.
		boolean isTimeTheme = SettingsPrefs.getBoolean("brightness_auto", false);

		// 如果启用了自动时间主题
		if (ThemeFlags.AUTO_THEME) {
			if (isTimeTheme) {
				boolean canTimeTheme = false;
				// 开启时间自动主题切换,取当前系统日期和时间
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);// 从0开始
				int date = c.get(Calendar.DATE);
				int hour = c.get(Calendar.HOUR_OF_DAY);
				int minute = c.get(Calendar.MINUTE);
				int second = c.get(Calendar.SECOND);

				// 获取设定日期
				String calendar1 = SettingsPrefs.getString("theme_auto_time1", "20:00");
				// Stored times are expected as "HH:mm", and both parts are spliced into the date
				// strings below.
				String mGoOnTime[] = calendar1.split("\\:");

				calendar1 = SettingsPrefs.getString("theme_auto_time2", "06:00");
				String mTurnOffTime[] = calendar1.split("\\:");

				// Zero-padding keeps each part two digits to match "yyyy-MM-dd HH:mm:ss"; for
				// example, 7:05:03 becomes "07:05:03".
				String mNowHour = hour <= 9 ? "0" + hour : String.valueOf(hour);
				String mNowMinute = minute <= 9 ? "0" + minute : String
						.valueOf(minute);
				String mNowSecond = second <= 9 ? "0" + second : String
						.valueOf(second);
				// The month is zero-based and used as is. All three strings share the same date
				// prefix, so they differ only in time of day.
				String mNowMonth = month <= 9 ? "0" + month : String
						.valueOf(month);
				String mNowDate = date <= 9 ? "0" + date : String.valueOf(date);

				// 设定的关闭时间
				String mTurnOffTimeString = year + "-" + mNowMonth + "-"
						+ mNowDate + " " + mTurnOffTime[0] + ":"
						+ mTurnOffTime[1] + ":" + "00";

				// 设定的开启时间
				String mGoOnTimeString = year + "-" + mNowMonth + "-"
						+ mNowDate + " " + mGoOnTime[0] + ":" + mGoOnTime[1]
						+ ":00";
				// 当前系统日期
				String mNowCalendarString = year + "-" + mNowMonth + "-"
						+ mNowDate + " " + mNowHour + ":" + mNowMinute + ":"
						+ mNowSecond;

				// 变成时间戳
				long mTurnOffTimeStamp = CommonUtils.dateToTimestamp(mTurnOffTimeString,
						"yyyy-MM-dd HH:mm:ss");
				long mGoOnTimeStamp = CommonUtils
						.dateToTimestamp(mGoOnTimeString, "yyyy-MM-dd HH:mm:ss");
				long mNowCalendarStamp = CommonUtils
						.dateToTimestamp(mNowCalendarString, "yyyy-MM-dd HH:mm:ss");

				// 时间比较: 当前时间不在关闭时间与开启时间之间
				if (mNowCalendarStamp <= mTurnOffTimeStamp
						|| mNowCalendarStamp >= mGoOnTimeStamp) {
					// 能时间主题切换
					canTimeTheme = true;
				}

				// 能时间主题切换
				if (canTimeTheme) {
					// With the defaults 20:00 and 06:00, a time of 22:30 is at or after the on
					// time and 05:00 is at or before the off time, so both give mode 2. A time of
					// 12:00 matches neither, so the stored mode stays.
					brightness_mode = 2;
				}
			}
		}

		// Values 1–12 pass through unchanged, and any other value (0, negative, 13 or more)
		// becomes 1. The result therefore always indexes the 12-entry THEME_COLORS.
		if (brightness_mode == 1) {
			brightness_mode = 1;
		} else if (brightness_mode == 2) {
			brightness_mode = 2;
		} else if (brightness_mode == 3) {
			brightness_mode = 3;
		} else if (brightness_mode == 4) {
			brightness_mode = 4;
		} else if (brightness_mode == 5) {
			brightness_mode = 5;
		} else if (brightness_mode == 6) {
			brightness_mode = 6;
		} else if (brightness_mode == 7) {
			brightness_mode = 7;
		} else if (brightness_mode == 8) {
			brightness_mode = 8;
		} else if (brightness_mode == 9) {
			brightness_mode = 9;
		} else if (brightness_mode == 10) {
			brightness_mode = 10;
		} else if (brightness_mode == 11) {
			brightness_mode = 11;
		} else if (brightness_mode == 12) {
			brightness_mode = 12;
		} else {
			brightness_mode = 1;
		}

		return brightness_mode;
	}

	// 获得当前应用的主题的颜色
	public static String getCurrentThemeColor() {
		int brightness_mode = getBrightnessMode();

		// For example, mode 3 gives THEME_COLORS[2], "#EC5865".
		if (brightness_mode <= 1) {
			brightness_mode = 1;
		}
		return THEME_COLORS[brightness_mode - 1];
	}

	// 获得当前应用的主题的字体颜色
	public static String getThemeColor(int num) {
		String color = getCurrentThemeColor();

		// The "#1F2020" entry (mode 2) is replaced by "#057053" for any num. Mode 6's "#EE453B" is
		// replaced by "#00B37E" only when num is 2, and every caller in this class passes 1.
		if (color.equals(THEME_COLORS[1])) {
			color = "#057053";
		} else if (num == 2 && color.equals(THEME_COLORS[5])) {
			color = "#00B37E";
		}
		return color;
	}

	public static void setThemeBackground(View view) {
		setBackgroundWithColor(view, Color.parseColor(getThemeColor(1)));
	}

	/**
	 * setBackground is used on Jelly Bean or later; older releases use setBackgroundDrawable.
	 */
	public static void setBackgroundWithColor(View view, int color) {
		Drawable pdOff = DrawableUtils.createOvalDrawable(color);

		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN))
			view.setBackground(pdOff);
		else
			view.setBackgroundDrawable(pdOff);
	}

	/**
	 * Color.parseColor throws IllegalArgumentException when hex is not a valid color string.
	 */
	public static void setBackgroundFromHex(View view, String hex) {
		Drawable pdOff = DrawableUtils.createOvalDrawable(Color
				.parseColor(hex));

		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN))
			view.setBackground(pdOff);
		else
			view.setBackgroundDrawable(pdOff);
	}

	public static void setRoundedBackground(View view, boolean fill) {
		setRoundedBackgroundColor(view, getThemeColor(1), fill);
	}

	public static void setRoundedBackgroundColor(View view, String color,
			boolean fill) {
		// A radius of 60 gives a pill shape, and style -1 selects the default branch when fill is
		// false.
		int radius = 60;
		setStyledBackground(view, color, radius, fill, -1);
	}

	public static void setDefaultBackground(View view) {
		// The background uses radius 6, no fill, style -1 and the theme color from
		// getThemeColor(1).
		int radius = 6;
		setStyledBackground(view, getThemeColor(1), radius, false, -1);
	}

	/**
	 * Style 101 picks a day or night border by brightness mode, -8 uses a "bc" alpha prefix, and
	 * -1 is the default. Any other value gives a "1a"/"4c"-tinted fill with a solid border. An
	 * empty color falls back to getCurrentThemeColor, not getThemeColor.
	 */
	public static void setStyledBackground(View view, String color, int radius,
			boolean fill, int style) {

		// 颜色
		if (!CommonUtils.isNotEmpty(color))
			color = ThemeUtils.getCurrentThemeColor();

		// Styles 101 and -8 set no pressed drawable, so pdOn stays null for them.
		StateListDrawable sld = new StateListDrawable();
		// 常态
		Drawable pdOff;
		// 按下态
		Drawable pdOn = null;

		// 去掉颜色前面的#号
		color = color.replace("#", "");

		// The '#' was stripped so that an alpha byte can be put in front. For example, "#23b99c"
		// becomes "#1a23b99c", about 10% opacity. An 8-digit color given a prefix would fail to
		// parse.
		if (fill) {
			// 圆角按钮
			pdOff = DrawableUtils.createStrokeRoundDrawable(Color
					.parseColor("#" + color), radius, false);

			pdOn = DrawableUtils.createRoundedButtonDrawable(Color
					.parseColor("#" + color), radius, 18);
		} else {
			if (style == 101) {
				// Only mode 2 gets the "#1a777A7D" argument; every other mode gets "#e4e4e4".
				if (ThemeUtils.getBrightnessMode() == 2) {
					// 夜间样式
					// 圆角按钮
					pdOff = DrawableUtils.createRoundedButtonDrawable(Color
							.parseColor("#" + color), radius, Color
							.parseColor("#1a777A7D"));
				} else {
					// 日间样式
					pdOff = DrawableUtils.createRoundedButtonDrawable(Color
							.parseColor("#" + color), radius, Color
							.parseColor("#e4e4e4"));
				}
			} else if (style == -8) {
				pdOff = DrawableUtils.createRoundedButtonDrawable(Color
						.parseColor("#bc" + color), radius, 0);
			} else if (style != -1) {
				pdOff = DrawableUtils.createRoundedButtonDrawable(Color
						.parseColor("#1a" + color), radius, Color
						.parseColor("#" + color));

				pdOn = DrawableUtils.createRoundedButtonDrawable(Color
						.parseColor("#4c" + color), radius, Color
						.parseColor("#" + color));
			} else {
				// 圆角按钮
				pdOff = DrawableUtils.createRoundedButtonDrawable(Color
						.parseColor("#" + color), radius, 17);

				pdOn = DrawableUtils.createRoundedButtonDrawable(Color
						.parseColor("#dd" + color), radius, 18);
			}

		}

		// StateListDrawable uses the first entry whose states all match. Pressed and focused
		// entries must therefore come before the plain enabled entry, and the empty set last
		// catches every remaining state.
		sld.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, pdOn);
		sld.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, pdOn);
		sld.addState(new int[] { android.R.attr.state_enabled }, pdOff);
		sld.addState(new int[] { android.R.attr.state_focused }, pdOn);
		sld.addState(new int[] { android.R.attr.state_window_focused }, pdOff);
		sld.addState(new int[] {}, pdOff);

		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN))
			view.setBackground(sld);
		else
			view.setBackgroundDrawable(sld);
	}

	public static void setRippleBackground(View view, String color, int radius) {
		// 涟漪样式的背景
		int style = 101;
		setStyledBackground(view, color, radius, false, style);
	}

	/**
	 * 
	 * @param view
	 * @param color
	 *            为空的话使用应用当前主题的颜色
	 * @param ring
	 *            圆环样式的背景
	 */
	public static void setSelectorBackground(View view, String color,
			boolean ring) {
		// An empty color falls back to getThemeColor(1) here, so the "#1F2020" substitution
		// applies. A direct call to createSelectorDrawable uses getCurrentThemeColor instead.
		if (!CommonUtils.isNotEmpty(color)) {
			color = ThemeUtils.getThemeColor(1);
		}
		StateListDrawable sld = createSelectorDrawable(color, ring);
		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN))
			view.setBackground(sld);
		else
			view.setBackgroundDrawable(sld);
	}

	public static StateListDrawable createSelectorDrawable(String color,
			boolean ring) {
		// 颜色
		if (!CommonUtils.isNotEmpty(color))
			color = ThemeUtils.getCurrentThemeColor();

		StateListDrawable sld = new StateListDrawable();
		// 常态
		Drawable pdOff = null;
		// 按下态
		Drawable pdOn = null;

		// 去掉颜色前面的#号
		color = color.replace("#", "");

		// The pressed variant is the same color with a "cc" alpha prefix, about 80% opacity.
		if (ring) {
			pdOff = DrawableUtils.createRingDrawable(Color.parseColor("#"
					+ color));
			pdOn = DrawableUtils.createRingDrawable(Color.parseColor("#cc"
					+ color));
		} else {
			pdOff = DrawableUtils.createOvalDrawable(Color.parseColor("#"
					+ color));
			pdOn = DrawableUtils.createOvalDrawable(Color.parseColor("#cc"
					+ color));
		}

		// The state order and reasoning are the same as in setStyledBackground.
		sld.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, pdOn);
		sld.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, pdOn);
		sld.addState(new int[] { android.R.attr.state_enabled }, pdOff);
		sld.addState(new int[] { android.R.attr.state_focused }, pdOn);
		sld.addState(new int[] { android.R.attr.state_window_focused }, pdOff);
		sld.addState(new int[] {}, pdOff);
		return sld;
	}

	/**
	 * 主题着色处理
	 * 
	 * @param imageView
	 */
	public static void tintImage(ImageView imageView) {
		String color = getCurrentThemeColor();

		// The mode is read twice here. The "#1F2020" theme is tinted "#057053", the same swap
		// getThemeColor makes.
		if (getCurrentThemeColor().equals(THEME_COLORS[1])) {
			imageView.setColorFilter(Color.parseColor("#057053"));
		} else {
			imageView.setColorFilter(Color.parseColor(color));
		}
	}

	/**
	 * 主题着色处理
	 * 
	 * @param imageView
	 */
	public static void tintImageWithColor(ImageView imageView, String color) {
		imageView.setColorFilter(Color.parseColor(color));
	}

	/**
	 * 设置主题字体颜色
	 * 
	 * @param tv
	 */
	public static void setThemeTextColor(TextView tv) {
		tv.setTextColor(Color.parseColor(getThemeColor(1)));
	}

	public static void setTextColorStates(TextView tv, int normalColor,
			int pressedColor) {
		setTextColorStateList(tv, normalColor, pressedColor);
	}

	public static void setShapeBackground(View view, int color) {
		Drawable pdOff = DrawableUtils.createRectDrawable(color);

		if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN))
			view.setBackground(pdOff);
		else
			view.setBackgroundDrawable(pdOff);
	}

	/**
	 * 创建状态字体颜色选择器
	 * 
	 * @param tv
	 */
	public static void setTextColorStateList(TextView tv, int offColor,
			int onColor) {
		// colors lines up index by index with states, and ColorStateList takes the first matching
		// state set. Pressed+enabled and enabled+focused get onColor, enabled alone gets offColor,
		// and focused alone gets onColor.
		int[] colors = new int[] { onColor, onColor, offColor, onColor,
				offColor, offColor };
		int[][] states = new int[6][];
		states[0] = new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled };
		states[1] = new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused };
		states[2] = new int[] { android.R.attr.state_enabled };
		states[3] = new int[] { android.R.attr.state_focused };
		states[4] = new int[] { android.R.attr.state_window_focused };
		states[5] = new int[] {};
		ColorStateList colorList = new ColorStateList(states, colors);
		tv.setTextColor(colorList);
	}

	/**
	 * 获取随机色
	 * 
	 */
	public static String getRandomAccentColor() {
		// nextInt returns an index from 0 to length - 1, so every accent color is equally likely.
		int mradom = new Random().nextInt(ACCENT_COLORS.length);
		return ACCENT_COLORS[mradom];
	}
}
