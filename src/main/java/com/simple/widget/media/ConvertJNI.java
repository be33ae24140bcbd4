/*
 * Converts audio, joins audio part files, prepares a shared speech evaluator and uploads local
 * files through the app's SDK client. Loading of the native "Convert" library is attempted once
 * when the class loads, and a failure there is ignored. getEvaluator builds the evaluator lazily,
 * after initSpeechUtility has set up the speech engine once. uploadFileDetailed turns a file path
 * and an upload type into a remote folder, a date and a file name, then hands the file to the SDK
 * client.
 */
package com.simple.widget.media;

import android.os.SystemClock;

import com.zallario.sdk.core.internal.transfer.UploadListener;
import com.zallario.sdk.core.internal.transfer.UploadOptions;
import com.zallario.sdk.core.internal.transfer.UploadOptionsBuilder;
import com.sdk.core.common.base.util.StringUtils;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.List;

public class ConvertJNI {
	
	static {
		try {
			// Any Throwable is swallowed, so if the library is missing the class still loads and
			// only the native methods fail later.
			Runtime.getRuntime().loadLibrary("Convert"); //$NON-NLS-1$
		
		} catch (Throwable e) {

		}
	}
	
	public static SpeechEvaluator evaluator;
	
	public static SpeechEvaluator getEvaluator() {
		// Creation is retried on every call until createEvaluator returns a non-null evaluator,
		// which is then kept in the static field.
		if (evaluator == null) {
			initSpeechUtility();
			evaluator = SpeechEvaluator.createEvaluator(VOAEnglishApp.getAppContext(), null);
		}
		return evaluator;
	}
	
	public void convertmp3(String inPath, String outPath) { ConvertLibrary.convertmp3(inPath, outPath); }

	public native void stop();
	
	public native String getLameVersion();
	
	/**
	 * Writes the parts in list order into one output file, dropping a fixed number of leading
	 * bytes from each part. A failure is printed and stops the merge, so the output may be left
	 * partly written.
	 */
	public static void mergeFiles(List<File> paths, String outpath) {
		FileOutputStream fos = null;
		RandomAccessFile raf = null;
		try {
			File tempfile = new File(outpath);
			fos = new FileOutputStream(tempfile);
			int count = paths.size();
			for (int i = 0; i < count; i++) {
				raf = new RandomAccessFile(paths.get(i), "r"); //$NON-NLS-1$
				// skip the header bytes of each part before appending it
				if (i >= 1) {
					raf.seek(188);
				} else {
					// The first part keeps more of its start than later parts: 60 bytes are
					// skipped there, 188 bytes from each later part.
					raf.seek(60);
				}
				if (raf.length() <= 5000) {
				}
				byte[] buf = new byte[8192];
				int cnt = 0;
				while ((cnt = raf.read(buf)) != -1) {
					fos.write(buf, 0, cnt);
				}
				raf.close();
				raf = null;
			}
			fos.close();
			fos = null;
		} catch (Throwable e) {e.printStackTrace();}
		finally {
			try { if (raf != null) raf.close(); } catch (Throwable e) {}
			try { if (fos != null) fos.close(); } catch (Throwable e) {}
		}
		
	}
	
	/**
	 * The shared flag is set only after createUtility returns. If it throws, every error is
	 * swallowed and the flag stays false, so the next call tries again.
	 */
	public static void initSpeechUtility() {
		try {
			if (!AppConstants.speechInitialized) {
				SpeechUtility.createUtility(VOAEnglishApp.getAppContext(), "appid=YOUR_APP_ID");
				Setting.setShowLog(false);
				AppConstants.speechInitialized = true;
			}
		} catch (NullPointerException e) {
		} catch (RuntimeException e) {
		} catch (UnsatisfiedLinkError e) {
		} catch (Throwable e) {
			
		}
	}
	
	public void uploadFile(final String localPath, final int uploadType,
			final String serverName, UploadListener listener) {
		uploadFileDetailed(localPath, serverName, null, uploadType, listener);
	}
	
	public void uploadFileDetailed(final String localPath, final String fileName,
			final String dateString, final int uploadType, UploadListener listener) {
		// A blank path ends the call quietly, and the listener is never notified.
		if (!AppUtils.isNotBlank((Object) localPath)) {
			return;
		}
		
		if (VOAEnglishApp.sdkClient == null) {
			VOAEnglishApp.initSdk();
		}
		
		String serverName = fileName;
		if (!AppUtils.isNotBlank((Object) serverName)) {
			try {
				File localFile = new File(localPath);
				// With no name given, one is derived from the device model plus the local file
				// name: the MD5 hex is cut to characters 8 to 23, giving 16 characters. If that
				// fails, a random name is used.
				serverName = AppUtils.md5Hex(AppUtils.getDeviceModel() + localFile.getName()).substring(8, 24);
			} catch (Exception e) {
				serverName = StringUtils.randomName();
			}
		} else {
			if (serverName.length() > 32) {
				// Names given by the caller are cut to at most 32 characters.
				serverName = serverName.substring(0, 32);
			}
		}
		
		String dateName = dateString;
		if (!AppUtils.isNotBlank((Object) dateName)) {
			dateName = AppUtils.formatTimestampOrNow(System.currentTimeMillis(), "yyyy-MM-dd");
		} else {
			// Any date string that is not exactly 10 characters long, such as one in "yyyy-M-d"
			// form, is replaced with today's date in yyyy-MM-dd form.
			if (dateName != null && dateName.length() != 10) {
				dateName = AppUtils.formatTimestampOrNow(System.currentTimeMillis(), "yyyy-MM-dd");
			}
		}
		
		UploadOptions options = null;
		// Types 1 to 6 each pick a remote folder and an extension. Any other type leaves options
		// null and nothing is uploaded. The extension check uses contains, so a name such as
		// "a.mp3x" with type 2 gets no ".mp3" added.
		switch (uploadType) {
		case 1:
			options = new UploadOptionsBuilder()
					.setPrefix(String.valueOf(SystemClock.elapsedRealtime()))
					.setName("uicon/" + dateName)
					.setDir(serverName.contains(".jpg") ? serverName
							: serverName + ".jpg").build();
			break;
		case 2:
			options = new UploadOptionsBuilder()
					.setPrefix(String.valueOf(SystemClock.elapsedRealtime()))
					.setName("record/" + dateName)
					.setDir(serverName.contains(".mp3") ? serverName
							: serverName + ".mp3").build();
			
			break;
		case 3:
			options = new UploadOptionsBuilder()
					.setPrefix(String.valueOf(SystemClock.elapsedRealtime()))
					.setName("upic/" + dateName)
					.setDir(serverName.contains(".jpg") ? serverName
							: serverName + ".jpg").build();
			break;
		case 4:
			options = new UploadOptionsBuilder()
					.setPrefix(String.valueOf(SystemClock.elapsedRealtime()))
					.setName("uoral/" + dateName)
					.setDir(serverName.contains(".mp3") ? serverName
							: serverName + ".mp3").build();
			break;
		case 5:
			options = new UploadOptionsBuilder()
					.setPrefix(String.valueOf(SystemClock.elapsedRealtime()))
					.setName("foral/" + dateName)
					.setDir(serverName.contains(".mp3") ? serverName
							: serverName + ".mp3").build();
			break;
		case 6:
			options = new UploadOptionsBuilder()
					.setPrefix(String.valueOf(SystemClock.elapsedRealtime()))
					.setName("ufeed/" + dateName)
					.setDir(serverName.contains(".jpg") ? serverName
							: serverName + ".jpg").build();
			break;
		}
		if (options != null) {
			VOAEnglishApp.sdkClient.upload(new File(localPath), options, listener, null);
		}
	}
	
}
