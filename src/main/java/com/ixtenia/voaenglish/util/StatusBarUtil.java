/*
 * Tints the status bar on KitKat and later. setTranslucentStatus makes the bar translucent so
 * content can draw under it. setStatusBarColor then places a SystemBarTint view of the given
 * colour there. It returns true only when that path ran without an exception, and false on older
 * versions or failure.
 */
package com.ixtenia.voaenglish.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtil {

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatus(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public static boolean setStatusBarColor(Activity activity, int color) {
		boolean result = false;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				setTranslucentStatus(activity);
				SystemBarTint tintManager = new SystemBarTint(activity);
				tintManager.setTintVisible(true);
				tintManager.setTintColor(color);

				result = true;
			}
		} catch (Exception localException) {
		}
		return result;
	}
}
