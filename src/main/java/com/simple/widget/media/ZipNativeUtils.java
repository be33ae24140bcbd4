/*
 * Loads the native "jnizip" library when the class loads, ignoring failure, and offers a native
 * password unzip plus a two-argument unzip that goes through JniZipLibrary.
 */
package com.simple.widget.media;

public class ZipNativeUtils {
	
	static {
		try {
			Runtime.getRuntime().loadLibrary("jnizip"); //$NON-NLS-1$
		} catch (Throwable e) {
		}
	}
	
	public static native int unzip(String filename, String outpath, String password);
	
	public static int unzip1(String filename, String outpath) { return JniZipLibrary.unzip(filename, outpath); }
	
}
