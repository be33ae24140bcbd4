/*
 * Shows short or long ToastWithSound toasts from a string resource or from text. The final boolean
 * passed to createSoundToast is true for the resource and long variants and false for short text.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.widget.Toast;

import com.ixtenia.widget.ToastWithSound;

public class ToastHelper {

	/**
	 * Overwritten on each call, so it holds only the latest toast.
	 */
	private static ToastWithSound toast;

	public static void showToast(Context context, int resId) {
		toast = ToastWithSound.createSoundToast(context, ResourceUtil.getString3(resId), Toast.LENGTH_SHORT, true);
		toast.show();
	}

	public static void showToast(Context context, CharSequence content) {
		toast = ToastWithSound.createSoundToast(context, content, Toast.LENGTH_SHORT, false);
		toast.show();
	}

	public static void showLongToast(Context context, CharSequence content) {
		toast = ToastWithSound.createSoundToast(context, content, Toast.LENGTH_LONG, true);
		toast.show();
	}
}
