package com.ixtenia.voaenglish.util;

/**
 * Folder of the BBC lesson files ("bbc_<id>.ely/.eng/.temp").
 */
public class AppConfig {
	public static String appDir = AppConstants.VOA_PATH;
}
