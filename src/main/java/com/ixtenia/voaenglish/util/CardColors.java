package com.ixtenia.voaenglish.util;

import com.ixtenia.framework.ThemeUtils;

import java.util.Random;

public class CardColors extends ThemeUtils {

	/**
	 * 柔和淡雅的颜色
	 */
	public static final String[] colors = { "#E8F6F6", "#F9EAEB", "#F8F2EC", "#F2F6E9" };

	public static String randomColor() {
		Random random = new Random();
		int index = random.nextInt(colors.length);
		return colors[index];
	}

	public static int getBackgroundResId() {
		return 2131165264;
	}

}
