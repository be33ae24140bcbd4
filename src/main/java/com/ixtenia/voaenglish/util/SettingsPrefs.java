/*
 * Static read and write helpers over one SharedPreferences file named nce_english. The file is
 * reached through the application context captured when the class is first loaded, so that context
 * must already exist by then. Each call fetches the preferences again, and every setter writes
 * with commit(), which saves the value before it returns. The plain-named getters and putString
 * only forward to the numbered or set variants.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenia.voaenglish.VOAEnglishApp;

public class SettingsPrefs {
	private static Context context = VOAEnglishApp.getContext();

	public static float getFloat2(String paramString, float paramFloat) {
		// Mode 0 is Context.MODE_PRIVATE.
		return context.getSharedPreferences("nce_english", 0).getFloat(
				paramString, paramFloat);
	}

	public static int getInt2(String paramString, int paramInt) {
		return context.getSharedPreferences("nce_english", 0).getInt(
				paramString, paramInt);
	}

	public static String getString2(String paramString1, String paramString2) {
		return context.getSharedPreferences("nce_english", 0).getString(
				paramString1, paramString2);
	}

	public static void setLong(String paramString, long paramLong) {
		context.getSharedPreferences("nce_english", 0).edit()
				.putLong(paramString, paramLong).commit();
	}

	public static boolean getBoolean2(String paramString, boolean paramBoolean) {
		return context.getSharedPreferences("nce_english", 0).getBoolean(
				paramString, paramBoolean);
	}

	public static long getLong(String paramString, long paramLong) {
		SharedPreferences localSharedPreferences = context
				.getSharedPreferences("nce_english", 0);
		// If the stored value cannot be read as a long, for instance because the key holds another
		// type, the key is overwritten with 0 and 0 is returned, whatever default was passed.
		long ret = 0;
		try {
			ret = localSharedPreferences.getLong(paramString, paramLong);
		} catch (Exception e) {
			localSharedPreferences.edit().putLong(paramString, 0).commit();
		}
		return ret;
	}

	public static void setFloat(String paramString, float paramFloat) {
		context.getSharedPreferences("nce_english", 0).edit()
				.putFloat(paramString, paramFloat).commit();
	}

	public static void setInt(String paramString, int paramInt) {
		context.getSharedPreferences("nce_english", 0).edit()
				.putInt(paramString, paramInt).commit();
	}

	public static void setString(String paramString1, String paramString2) {
		context.getSharedPreferences("nce_english", 0).edit()
				.putString(paramString1, paramString2).commit();
	}

	public static void setBoolean(String paramString, boolean paramBoolean) {
		context.getSharedPreferences("nce_english", 0).edit()
				.putBoolean(paramString, paramBoolean).commit();
	}

	/**
	 * These wrappers only forward, so both spellings read and write the same keys.
	 */
	public static boolean getBoolean(String key, boolean def) {
		return getBoolean2(key, def);
	}

	public static int getInt(String key, int def) {
		return getInt2(key, def);
	}

	public static float getFloat(String key, float def) {
		return getFloat2(key, def);
	}

	public static String getString(String key, String def) {
		return getString2(key, def);
	}

	public static void putString(String key, String value) {
		setString(key, value);
	}
}
