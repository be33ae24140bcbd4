/*
 * Static file helpers for storage state, recursive delete, copy and zip extraction. Copy and unzip
 * share write, which streams bytes into the destination in 8 KB chunks. Every stream or zip file
 * opened here is closed in a finally block, and IO errors from copy and unzip go to the caller.
 */
package com.ixtenia.framework.download;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 文件工具：SD卡状态、复制、删除、解压
 */
public class FileUtils {

	/**
	 * SD卡是否已挂载
	 */
	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isSdcardAvailable() {
		return isSdCardAvailable();
	}

	/**
	 * 删除文件或目录(含子文件)，不存在时返回false
	 */
	public static boolean deleteFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return false;
		}
		// listFiles returns null for a plain file, so a file skips the loop. Children are deleted
		// first because a non-empty directory cannot be removed. Child results are ignored, so
		// only the final delete reports success.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child.getPath());
			}
		}
		return file.delete();
	}

	/**
	 * 复制文件到目标路径，目标目录不存在时创建
	 */
	public static void copyFile(File src, String destPath) throws IOException {
		File dest = new File(destPath);
		if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
			dest.getParentFile().mkdirs();
		}
		InputStream in = new FileInputStream(src);
		try {
			write(in, dest);
		} finally {
			in.close();
		}
	}

	/**
	 * 解压zip文件到目录
	 */
	public static void unzip(File zip, String destDir) throws ZipException, IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			String destRoot = new File(destDir).getCanonicalPath();
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(destDir, entry.getName());
				String outPath = out.getCanonicalPath();
				// Each entry must resolve canonically to the target itself or to a path under it
				// plus a separator. The separator keeps a sibling such as /data/out2 from passing
				// as inside /data/out. An entry like ../x throws and stops the extraction, and
				// files already written stay.
				if (!outPath.equals(destRoot) && !outPath.startsWith(destRoot + File.separator)) {
					throw new ZipException("Entry is outside of the target dir: " + entry.getName());
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				if (out.getParentFile() != null) {
					// Parent directories are created because an archive may list a file before, or
					// without, its directory entry.
					out.getParentFile().mkdirs();
				}
				InputStream in = zipFile.getInputStream(entry);
				try {
					write(in, out);
				} finally {
					in.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}

	private static void write(InputStream in, File dest) throws IOException {
		OutputStream out = new FileOutputStream(dest);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
		}
	}
}
