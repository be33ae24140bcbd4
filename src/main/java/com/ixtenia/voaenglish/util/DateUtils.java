package com.ixtenia.voaenglish.util;

import android.content.Context;

/**
 * Older helpers of the BBC screens; the bodies are AppUtils'.
 */
public class DateUtils extends AppUtils {

	public static int dipToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static String formatTime(long time, String pattern) {
		return formatTimestamp(time, pattern);
	}
}
