/*
 * Paints colour behind a translucent status or navigation bar by adding plain views to the
 * window's decor view, sized from SystemBarConfig. The constructor works out which bars are
 * translucent from theme attributes and window flags. It drops navigation tinting when there is no
 * navigation bar, and adds a hidden tint view for each remaining bar. setTintColor and
 * setTintVisible act on the status tint only. Window flags are read once in the constructor, so
 * they must be set before it runs.
 */
package com.ixtenia.voaenglish.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {

	/**
	 * The qemu.hw.mainkeys system property, read once by reflection on KitKat and later. It is
	 * null on older versions or when the hidden SystemProperties method cannot be reached.
	 */
	static String navKeysProperty;
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
				Method systemPropertiesGet = systemPropertiesClass.getDeclaredMethod("get", String.class);
				systemPropertiesGet.setAccessible(true);
				navKeysProperty = (String) systemPropertiesGet.invoke(null, "qemu.hw.mainkeys");
			} catch (Throwable e) {
				navKeysProperty = null;
			}
		}
	}
	private boolean statusTranslucent;
	private boolean navTranslucent;
	private boolean tintVisible;
	private View statusTint;
	private View navTint;
	private final SystemBarConfig config;

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public SystemBarTint(Activity activity) {
		Window window = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
		// 检查是否支持透明通知栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Index 0 is the status attribute and index 1 the navigation one, matching the array
			// order. recycle in finally releases the TypedArray even if a read throws.
			TypedArray typedArray = activity.obtainStyledAttributes(new int[] {android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
			try {
				statusTranslucent = typedArray.getBoolean(0, false);
				navTranslucent = typedArray.getBoolean(1, false);
			} finally {
				typedArray.recycle();
			}

			WindowManager.LayoutParams localLayoutParams = window.getAttributes();
			// A translucent flag set on the window counts even when the theme does not declare it,
			// so either source turns tinting on.
			if ((localLayoutParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
				statusTranslucent = true;
			}
			if ((localLayoutParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
				navTranslucent = true;
			}
		}
		config = new SystemBarConfig(activity, statusTranslucent, navTranslucent);
		// Clearing navTranslucent also keeps addStatusTint from leaving a right margin for a bar
		// that is not there.
		if (!config.hasNavigationBar()) {
			navTranslucent = false;
		}
		if (statusTranslucent) {
			addStatusTint(activity, decorViewGroup);
		}
		if (navTranslucent) {
			addNavTint(activity, decorViewGroup);
		}
	}

	private void addStatusTint(Context context, ViewGroup decorView) {
		statusTint = new View(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		layoutParams.gravity = Gravity.TOP;
		// A navigation bar not at the bottom is placed on the right by addNavTint, so the status
		// tint leaves a right margin equal to that bar's width.
		if (navTranslucent && !config.isNavigationAtBottom()) {
			layoutParams.rightMargin = config.getNavigationBarWidth();
		}
		statusTint.setLayoutParams(layoutParams);
		// Starts hidden with a fixed default colour until setTintVisible and setTintColor are
		// called.
		statusTint.setBackgroundColor(-1728053248);
		statusTint.setVisibility(View.GONE);
		decorView.addView(statusTint);
	}

	private void addNavTint(Context context, ViewGroup decorView) {
		navTint = new View(context);
		FrameLayout.LayoutParams layoutParams;
		// A bottom bar gets full width and the bar's height. Otherwise the tint is a right-hand
		// strip of the bar's width and full height.
		if (config.isNavigationAtBottom()) {
			layoutParams = new FrameLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
			layoutParams.gravity = Gravity.BOTTOM;
		} else {
			layoutParams = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.gravity = Gravity.RIGHT;
		}
		navTint.setLayoutParams(layoutParams);
		navTint.setBackgroundColor(-1728053248);
		navTint.setVisibility(View.GONE);
		decorView.addView(navTint);
	}

	/**
	 * statusTint exists only when the status bar is translucent, so this check also keeps it from
	 * being used when null.
	 */
	public void setTintColor(int color) {
		if (statusTranslucent) {
			statusTint.setBackgroundColor(color);
		}
	}

	public void setTintVisible(boolean visible) {
		tintVisible = visible;
		if (statusTranslucent) {
			statusTint.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
