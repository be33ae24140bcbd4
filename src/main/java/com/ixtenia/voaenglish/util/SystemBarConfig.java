/*
 * Measures everything once in the constructor, and the getters then only return the stored values.
 * The navigation bar is taken as shown or hidden from the system config, unless
 * SystemBarTint.navKeysProperty overrides it with "1" (hidden) or "0" (shown). With no bar, both
 * bar sizes are 0.
 */
package com.ixtenia.voaenglish.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes of the system bars of an activity's screen, read from the system's dimension resources.
 */
class SystemBarConfig {

	private final int statusBarHeight;
	private final int navigationBarHeight;
	private final int navigationBarWidth;
	private final boolean hasNavigationBar;
	private final boolean navigationAtBottom;

	SystemBarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
		Resources res = activity.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		// 横屏且宽度不足600dp时导航栏在右侧
		navigationAtBottom = dm.widthPixels < dm.heightPixels
				|| Math.min(dm.widthPixels, dm.heightPixels) / dm.density >= 600;
		statusBarHeight = systemDimen(res, "status_bar_height");
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean show = id > 0 && res.getBoolean(id);
		if ("1".equals(SystemBarTint.navKeysProperty)) {
			show = false;
		} else if ("0".equals(SystemBarTint.navKeysProperty)) {
			show = true;
		}
		hasNavigationBar = show;
		// Portrait, or a tablet-size screen whose shortest side is at least 600dp, reads the
		// bottom height. For example, 1920x1080 landscape at density 3 has a shortest side of
		// 360dp, so the landscape height is read.
		navigationBarHeight = show ? systemDimen(res, navigationAtBottom ? "navigation_bar_height"
				: "navigation_bar_height_landscape") : 0;
		navigationBarWidth = show ? systemDimen(res, "navigation_bar_width") : 0;
	}

	private static int systemDimen(Resources res, String name) {
		int id = res.getIdentifier(name, "dimen", "android");
		// A dimension the platform does not define resolves to 0 instead of throwing.
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	boolean hasNavigationBar() {
		return hasNavigationBar;
	}

	boolean isNavigationAtBottom() {
		return navigationAtBottom;
	}

	int getStatusBarHeight() {
		return statusBarHeight;
	}

	int getNavigationBarHeight() {
		return navigationBarHeight;
	}

	int getNavigationBarWidth() {
		return navigationBarWidth;
	}
}
