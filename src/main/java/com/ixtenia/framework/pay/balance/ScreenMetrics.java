/*
 * Keeps one shared instance holding the display size read from the first context passed in. Later
 * calls reuse it, so width and height stay as first measured, even after rotation. getOrientation
 * instead reads the given context's configuration on every call. Both checks match the whole
 * string with one or more characters, so null or empty input fails.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、方向，以及账号密码的字符检查
 */
public class ScreenMetrics {

	private static ScreenMetrics instance;
	private int screenWidth;
	private int screenHeight;

	private ScreenMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public static ScreenMetrics getInstance(Context context) {
		if (instance == null)
			instance = new ScreenMetrics(context);
		return instance;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * 1 竖屏，2 横屏
	 */
	public int getOrientation(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
	}

	// 账号只能为字母、数字或下划线
	public boolean isValidUsername(String name) {
		return name != null && name.matches("[A-Za-z0-9_]+");
	}

	// 密码只能为数字或字母
	public boolean isValidPassword(String password) {
		return password != null && password.matches("[A-Za-z0-9]+");
	}
}
