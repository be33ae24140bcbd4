/*
 * Converts dp to pixels, rounding to the nearest: 3 dp at density 1.5 gives 4.5 + 0.5, truncated
 * to 5.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;

public final class DpUtil {
	private DpUtil() {
	}

	public static int toPx(Context context, double dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
	}
}
