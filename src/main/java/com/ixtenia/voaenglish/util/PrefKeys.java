package com.ixtenia.voaenglish.util;

/**
 * Preference keys of the desktop lyric view. The background mode and the position lock are the
 * same settings as the desk-background dialog and the desk-lock switch.
 */
public class PrefKeys {
	public static final String BG_MODE = AppConstants.DISPLAY_MODE_KEY;
	public static final String LOCK_POSITION = AppConstants.KEY_DESK_LOCK;
	public static final String LINE_SPACE = "line_space";
	public static final String TEXT_SIZE = "text_size";
	public static final String TEXT_COLOR = "text_color";
	public static final String SHOW_TRANSLATION = "show_translation";
}
