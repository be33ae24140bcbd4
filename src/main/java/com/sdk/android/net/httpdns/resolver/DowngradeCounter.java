/*
 * Counts resolution errors per code, shared statically across threads through synchronized
 * methods, and reports when codes 4, 5 and 6 together exceed the threshold.
 */
package com.sdk.android.net.httpdns.resolver;

public class DowngradeCounter {
	static int threshold = 10;
	static int reserved = 0;
	static boolean downgraded = false;
	static int []errorCounts = new int[7];

	static {
		for(int i = 0;i < errorCounts.length;i++) {
			errorCounts[i] = 0;
		}
	}

	/**
	 * errorCode must be 0 to 6 or the array access throws; each count stops rising at threshold +
	 * 1, that is 11.
	 */
	static synchronized void recordError(int errorCode) {
		if (errorCounts[errorCode] <= threshold) {
			errorCounts[errorCode]++;
		}
	}

	static synchronized boolean isOverThreshold() {
		return getRecentErrorCount() > threshold;
	}

	static synchronized int getRecentErrorCount() {
		return errorCounts[4] + errorCounts[5] + errorCounts[6];
	}
}
