/*
 * Unpacks a bundled dictionary archive into the dictionary directory and runs read-only SQLite
 * queries on it. prepareDictionary copies the archive from assets when it is absent, unzips it
 * natively or in Java, and deletes the archive. isDictionaryReady decides whether that work is
 * needed by checking the extracted dict.eng file. startInit does the preparation on a worker
 * thread and reports through DictionaryHandler, while searchSentences runs the same preparation
 * inline before querying. The static dictVersion is shared by every instance.
 */
package com.ixtenia.voaenglish.daily;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.simple.widget.media.ZipNativeUtils;
import com.ixtenia.framework.download.FileUtils;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipException;

public class DictionaryManager {

    /**
     * Cached dictionary version; isDictionaryReady opens the database to read it only when this is
     * below 1.
     */
    public static int dictVersion = 1;

    /**
     * Built with the manager, so results from the init thread are handled on the constructing
     * thread's Looper.
     */
    Handler handler = new DictionaryHandler(this);
    
    public void onInitFailed() {

    }

    /**
     * Returns at once; the outcome arrives later as message 999 or 88 on handler.
     */
    public void startInit() {
	Thread thread = new Thread(new DictionaryInitTask(this));
	thread.start();
    }

    /**
     * 从assets拷贝字典压缩文件到字典目录<br>
     * 
     * @throws IOException
     */
    private void copyFontAsset() throws IOException {
	// Creates the directory and an empty target file when needed, then overwrites the file with
	// the asset's bytes in 1024-byte chunks. The loop stops when read returns 0 or -1. The finally
	// blocks close both streams even if a write throws.
	String dictName = AppConstants.DICT_DIR + AppConstants.DICT_ZIP_NAME;
	File filedir = new File(AppConstants.DICT_DIR);
	File file = new File(dictName);

	if (!file.exists()) {
	    filedir.mkdirs();
	    file.createNewFile();
	}

	InputStream in = VOAEnglishApp.getInstance().getAssets()
		.open("fonts/" + AppConstants.DICT_ASSET_NAME);

	try {
	    OutputStream myOutput = new FileOutputStream(dictName);
	    try {
		byte[] buffer = new byte[1024];
		int length;
		while (true) {
		    length = in.read(buffer);
		    if (length > 0) {
			myOutput.write(buffer, 0, length);
		    } else {
			break;
		    }
		}
		myOutput.flush();
	    } finally {
		// Close the streams
		myOutput.close();
	    }
	} finally {
	    in.close();
	}
    }

    /**
     * 在词典中搜索句子,比如短语和谚语<br>
     */
    public List<SentenceBean> searchSentences(String keyword, int type,
	    int limit) {
	// Returns null for an empty keyword, for a dictionary that cannot be made ready, or for an
	// unknown type. A failed query instead yields the list gathered so far, which may be empty.
	if (!AppUtils.isNotEmpty(keyword)) {
	    return null;
	}
	prepareDictionary();
	if (!isDictionaryReady()) {
	    return null;
	}

	List<SentenceBean> resultList = new ArrayList<SentenceBean>();

	SQLiteDatabase db = null;
	Cursor c = null;

	try {
	    db = SQLiteDatabase.openDatabase(AppConstants.DICT_DIR + "grmmar.db", null,
		    SQLiteDatabase.OPEN_READONLY);

	    StringBuffer query = new StringBuffer();
	    // The type picks the table: 0 is prov, 1 is pra, 2 is oppo.
	    switch (type) {
	    case 0:
		query.append("SELECT en,zh FROM prov where en like ");
		break;
	    case 1:
		query.append("SELECT en,zh FROM pra where en like ");
		break;
	    case 2:
		query.append("SELECT en,zh FROM oppo where en like ");
		break;

	    default:
		return null;
	    }
	    // The keyword is bound as a parameter and wrapped in wildcards: " apple " becomes
	    // "%apple%", which matches any English text containing it.
	    query.append("?");

	    // A limit of 0 or less means no limit; a limit of 20 appends " limit 20".
	    if (limit > 0) {
		query.append(" limit ").append(limit);
	    }

	    c = db.rawQuery(query.toString(),
		    new String[] { "%" + keyword.trim() + "%" });

	    while (c.moveToNext()) {
		SentenceBean bean = new SentenceBean();

		// Only the en column is copied into the bean.
		bean.setEnglish(c.getString(c.getColumnIndex("en")));
		resultList.add(bean);
	    }

	    c.close();
	    db.close();

	} catch (Throwable e) {
	    e.printStackTrace();

	} finally {
	    // Runs on every path, including the early return for an unknown type, so the database and
	    // cursor are closed even when the query throws.
	    closeQuietly(db, c);
	}
	return resultList;
    }

    /**
     * 关闭游标和数据库
     */
    public void closeQuietly(SQLiteDatabase db, Cursor c) {
	try {
	    if (c != null) {
		c.close();
	    }
	    if (db != null) {
		db.close();
	    }
	} catch (Exception e) {

	}
    }

    public boolean deleteFile(String fileName) {

	File file = new File(fileName);

	// Returns true whenever a regular file was found, whether or not the delete succeeded.
	if (file.isFile() && file.exists()) {

	    file.delete();
	    return true;
	}
	return false;
    }

    /**
     * 获取字典文件的版本<br>
     * 
     * @return 版本数字
     */
    public int readDictVersion() {
	// Stays 0 if the file cannot be opened or the table is empty; if there are several rows, the
	// last one read wins.
	int version = 0;
	SQLiteDatabase db = null;
	Cursor c = null;

	try {
	    db = SQLiteDatabase.openDatabase(AppConstants.DICT_DIR + "dict.eng", null,
		    SQLiteDatabase.OPEN_READONLY);

	    c = db.rawQuery("SELECT version FROM tab_version", null);

	    while (c.moveToNext()) {
		version = c.getInt(c.getColumnIndex("version"));
	    }

	    c.close();
	    db.close();
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    closeQuietly(db, c);
	}

	return version;
    }

    /**
     * 准备字典
     */
    public void prepareDictionary() {
	// Nothing is done when the extracted dictionary already passes the readiness check.
	boolean dictReady = isDictionaryReady();

	try {

	    if (!dictReady) {
		String dictName = AppConstants.DICT_DIR + AppConstants.DICT_ZIP_NAME;
		File file = new File(dictName);

		if (!file.exists()) {
		    try {

			// A copy failure is only logged; the unzip steps below still run on whatever file
			// exists.
			copyFontAsset();

		    } catch (Exception e) {
			e.printStackTrace();
		    }

		}
		boolean unzip = false;

		try {

		    int result = ZipNativeUtils.unzip1(file.getAbsolutePath(),
			    AppConstants.DICT_DIR);
		    // The native unzip reports success with 0. Any other result, a missing native library
		    // or any other error leads to the Java fallback.
		    if (result == 0) {
			unzip = true;
		    }

		} catch (UnsatisfiedLinkError e) {
		} catch (Throwable e) {
		}

		// fall back to unzipping in Java
		if (!unzip) {
		    try {
			FileUtils.unzip(file, AppConstants.DICT_DIR);

		    } catch (ZipException e) {
			e.printStackTrace();
		    } catch (IOException e) {
			e.printStackTrace();
		    }

		}
		// The archive is removed after extraction whether or not unzipping worked, so the next
		// call copies it from assets again.
		deleteFile(AppConstants.DICT_DIR + AppConstants.DICT_ZIP_NAME);
	    }
	} catch (Throwable e) {
	    // Errors are logged, not rethrown. Callers learn the outcome only by calling
	    // isDictionaryReady afterwards, as DictionaryInitTask and searchSentences do.
	    e.printStackTrace();
	}
    }

    /**
     * 判断字典文件是否已经准备好
     * 
     * @return boolean true ready
     */
    public boolean isDictionaryReady() {
	boolean ready = false;

	try {
	    File dict = new File(AppConstants.DICT_DIR + "dict.eng");

	    long length = dict.length();
	    // A file under 1000 bytes, such as a 999-byte partial extract, counts as missing.
	    // deleteOnExit only schedules removal for when the VM exits, so the file stays on disk for
	    // now.
	    if (!dict.exists() || length < 1000) {
		dict.deleteOnExit();
	    } else {
		if (dictVersion < 1) {
		    dictVersion = readDictVersion();

		    // If the version read from the file is below 1, the file is deleted, so the next
		    // prepareDictionary extracts it again.
		    if (dictVersion < 1) {
			// invalid dict, delete it
			dict.delete();
			ready = false;
		    } else {
			ready = true;
		    }
		} else {
		    ready = true;
		}
	    }

	} catch (Throwable e) {
	    // ignore
	}

	// Any exception during the checks leaves the result false.
	return ready;
    }
}
