/*
 * Decrypts text with a DesDecryptor keyed from SpeedJNI.getChinaKey() and created once at class
 * load. decode returns the input unchanged when decryption throws or yields null.
 */
package com.ixtenia.voaenglish.util;

import com.simple.widget.media.SpeedJNI;

public class TextDecoder {
	
	private static DesDecryptor decryptor = null;
	
	static {
		decryptor = new DesDecryptor(SpeedJNI.getChinaKey());
	}

	public static String decode(String text) {
		try {
			String encode = text;
			String decode = decryptor.decrypt(encode);
			if (decode != null) {
				text = decode;
			}
		} catch (Exception e) {
		}
		return text;
	}
}
