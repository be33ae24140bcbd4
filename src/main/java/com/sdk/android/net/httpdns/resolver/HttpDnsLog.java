/*
 * Wraps Android logging under the tag HttpDNS; messages, and the stack traces other classes print
 * after checking isDebugEnabled, appear only while debugEnabled is true.
 */
package com.sdk.android.net.httpdns.resolver;

import android.util.Log;

final class HttpDnsLog {
	private static boolean debugEnabled = false;

	protected static void debug(String message) {
		if (debugEnabled) {
			Log.d("HttpDNS", message);
		}
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	protected static void warn(String message) {
		if (debugEnabled) {
			Log.w("HttpDNS", message);
		}
	}
}
