/*
 * The overloads on int, float and boolean pick the matching SettingsPrefs getter or setter at
 * compile time, so a default of 15 reads an int while 15f reads a float.
 */
package com.ixtenia.voaenglish.util;

/**
 * Typed get/put over SettingsPrefs, chosen by the type of the default or value.
 */
public class PrefsUtil {

	public static int get(String key, int def) {
		return SettingsPrefs.getInt2(key, def);
	}

	public static float get(String key, float def) {
		return SettingsPrefs.getFloat2(key, def);
	}

	public static boolean get(String key, boolean def) {
		return SettingsPrefs.getBoolean2(key, def);
	}

	public static void put(String key, int value) {
		SettingsPrefs.setInt(key, value);
	}

	public static void put(String key, float value) {
		SettingsPrefs.setFloat(key, value);
	}

	public static void put(String key, boolean value) {
		SettingsPrefs.setBoolean(key, value);
	}
}
