/*
 * Static shortcuts that turn resource ids into dimensions, strings, string arrays and colors
 * through the application context, which is captured once when the class is first loaded.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;

import com.ixtenia.voaenglish.VOAEnglishApp;

public class ResourceUtil {
	private static Context context = VOAEnglishApp.getContext();

	public static float getDimension2(int paramInt) {
		return context.getResources().getDimension(paramInt);
	}

	public static String getString3(int paramInt) {
		return context.getResources().getString(paramInt);
	}

	public static String[] getStringArray2(int paramInt) {
		return context.getResources().getStringArray(paramInt);
	}

	public static int getColor2(int paramInt) {
		return context.getResources().getColor(paramInt);
	}

	public static float getDimensionValue(int paramInt) {
		return context.getResources().getDimension(paramInt);
	}

	/**
	 * The short-named methods only delegate to the numbered variants, so both names return the
	 * same values.
	 */
	public static String getString(int id) {
		return getString3(id);
	}

	public static String[] getStringArray(int id) {
		return getStringArray2(id);
	}

	public static int getColor(int id) {
		return getColor2(id);
	}
}
