/*
 * Thin static wrappers over android.util.Log, where each message goes through String.valueOf, so a
 * null message is logged as the text null.
 */
package com.sdk.core.common.base.util;

import android.util.Log;

/**
 * 上传SDK的日志
 */
public final class Logger {
    private static final String TAG = "MediaUpload";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Throwables always go under the fixed tag with their stack trace, and exception and
     * logException are plain aliases of this method.
     */
    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void exception(Throwable e) {
        error(e);
    }

    public static void logException(Throwable e) {
        error(e);
    }
}
