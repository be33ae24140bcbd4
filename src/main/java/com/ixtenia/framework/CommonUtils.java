/*
 * Small static helpers for dp-to-pixel conversion, an SDK level check, a blank test and date
 * parsing. Each alias method just calls its counterpart.
 */
package com.ixtenia.framework;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks and conversions shared by the framework and the app's AppUtils.
 */
public class CommonUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.0 and 10.3 dp give
        // 21.1, so 21.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static boolean isSdkAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    /**
     * 判断对象不为空、不为空白且不为"null"
     */
    public static boolean isNotBlank(Object content) {
        boolean notBlank = true;
        if (content != null) {
            // Spaces are removed first and trim then drops other edge whitespace, so "  " gives
            // false. Only a String equal to "null" matches equals.
            if (content.toString().replace(" ", "").trim().length() < 1 || content.equals("null")) {
                notBlank = false;
            }
        } else {
            notBlank = false;
        }
        return notBlank;
    }

    public static boolean isNotEmpty(Object content) {
        return isNotBlank(content);
    }

    /**
     * 日期字符串转毫秒时间戳，解析失败返回0
     */
    public static long dateToTimestamp(String date, String pattern) {
        try {
            // A malformed date, a pattern the formatter rejects and a null date all throw and
            // return 0 here.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
