/*
 * Static colour helpers. randomColor picks one of four fixed pastel hex strings with equal chance.
 * The other methods are thin aliases that forward to ThemeUtils theme and background helpers under
 * older call names.
 */
package com.ixtenia.voaenglish.util;

import android.view.View;

import com.ixtenia.framework.ThemeUtils;

import java.util.Random;

public class CardColors extends ThemeUtils {

	/**
	 * 柔和淡雅的颜色
	 */
	public static final String[] colors = { "#E8F6F6", "#F9EAEB", "#F8F2EC", "#F2F6E9" };

	public static String randomColor() {
		// A new Random on each call. nextInt(colors.length) yields 0 to 3, so the index is always
		// inside the array.
		Random random = new Random();
		int index = random.nextInt(colors.length);
		return colors[index];
	}

	public static int getBackgroundResId() {
		return 2131165264;
	}

	// 旧调用名
	public static String colorAt(int num) {
		return getThemeColor(num);
	}

	public static String getColorHex() {
		return getCurrentThemeColor();
	}

	public static String titleBarColor() {
		return getCurrentThemeColor();
	}

	public static void paintBackground(View view, int color) {
		setShapeBackground(view, color);
	}

	public static void applyButtonColor(View view) {
		setDefaultBackground(view);
	}

	public static void applyEmptyButtonColor(View view) {
		setRoundedBackground(view, false);
	}

	public static void applyCardBackground(View view) {
		setThemeBackground(view);
	}
}
