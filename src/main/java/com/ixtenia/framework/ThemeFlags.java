package com.ixtenia.framework;

/**
 * Build switches for theming.
 */
public final class ThemeFlags {
	/**
	 * Whether the timed night theme (preference brightness_auto) may apply at all.
	 */
	public static final boolean AUTO_THEME = true;

	private ThemeFlags() {
	}
}
