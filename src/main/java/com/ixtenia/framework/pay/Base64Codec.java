/*
 * Thin wrappers over Android's Base64. encode uses NO_WRAP, so its output has no line breaks to
 * split a query string. The one-argument decode uses DEFAULT.
 */
package com.ixtenia.framework.pay;

import android.util.Base64;

/**
 * Base64编解码
 */
public class Base64Codec {

	public static byte[] decode(String source) {
		return Base64.decode(source, Base64.DEFAULT);
	}

	public static byte[] decode(String source, int flags) {
		return Base64.decode(source, flags);
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String encodeToString(byte[] data, int flags) {
		return Base64.encodeToString(data, flags);
	}
}
