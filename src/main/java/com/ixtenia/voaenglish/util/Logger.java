/*
 * Static logging wrappers that write to the Android log only when the app is debuggable, which is
 * checked once at class load. Most overloads use one fixed tag, while info(String) uses the
 * message as its own tag. reportCrash posts the throwable to the crash-reporting library whether
 * or not logging is enabled. It drops any error that call raises, including UnsatisfiedLinkError.
 */
package com.ixtenia.voaenglish.util;

import android.util.Log;

import com.ixtenia.voaenglish.VOAEnglishApp;

/**
 * log util
 */
public class Logger {

	/**
	 * Evaluated once during class initialisation by calling VOAEnglishApp.getInstance().
	 */
	private static boolean enabled = AppUtils.isDebuggable(VOAEnglishApp.getInstance());

	public static void info(String info) {
		if (enabled) {
			Log.i(info, info);
		}
	}

	public static void info(String tag, Object info) {
		if (enabled) {
			Log.i(tag, String.valueOf(info));
		}
	}

	public static void warn(String tag, String info) {
		if (enabled) {
			Log.w(tag, info);
		}
	}

	public static void error(String info, Throwable throwable) {
		if (enabled) {
			Log.e("Timber", info, throwable);
		}
	}

	public static void reportCrash(Throwable t) {
		try {
			if (enabled) {
				t.printStackTrace();
			}
			com.tencent.bugly.crashreport.CrashReport.postCatchedException(t);
		} catch (UnsatisfiedLinkError e) {
		} catch (Throwable other) {
		}
	}

	/**
	 * Posts the throwable without printing its stack trace locally.
	 */
	public static void reportCrash(Throwable t, String tag, String msg) {
		try {
			com.tencent.bugly.crashreport.CrashReport.postCatchedException(t);
		} catch (UnsatisfiedLinkError e) {
		} catch (Throwable other) {
		}
	}

	public static void warn(String info) {
		if (enabled) {
			Log.w("Timber", info);
		}
	}

	/**
	 * Wraps the text in a new Throwable, so the log entry carries a stack trace taken at this
	 * call.
	 */
	public static void error(String msg, String exception) {
		if (enabled) {
			Log.e("Timber", msg, new Throwable(exception));
		}
	}

	public static void error(Throwable exception) {
		if (enabled) {
			Log.e("Timber", "error", exception);
		}
	}

	public static void error(String info) {
		if (enabled) {
			Log.e("Timber", info);
		}
	}

	public static void debug(String info) {
		if (enabled) {
			Log.d("Timber", info);
		}
	}
}
