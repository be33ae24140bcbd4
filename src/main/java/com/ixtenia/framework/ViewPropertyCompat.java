/*
 * Static entry points for setting a view's alpha, pivot, scale and vertical translation. Each
 * method forwards straight to the same-named method in ViewPropertyCompatImpl.
 */
package com.ixtenia.framework;

import android.view.View;

public final class ViewPropertyCompat {
	public static void setAlpha(View v, float alpha) {
		ViewPropertyCompatImpl.setAlpha(v, alpha);
	}

	public static void setPivotX(View v, float x) {
		ViewPropertyCompatImpl.setPivotX(v, x);
	}

	public static void setPivotY(View v, float y) {
		ViewPropertyCompatImpl.setPivotY(v, y);
	}

	public static void setScaleX(View v, float sx) {
		ViewPropertyCompatImpl.setScaleX(v, sx);
	}

	public static void setScaleY(View v, float sy) {
		ViewPropertyCompatImpl.setScaleY(v, sy);
	}

	public static void setTranslationY(View v, float ty) {
		ViewPropertyCompatImpl.setTranslationY(v, ty);
	}
}
