/*
 * Runs one download on its own thread. run() builds a GET connection, asks for a byte range when
 * resuming and rejects status codes of 300 and above. downloadFile then streams the body to disk
 * and checks a volatile cancel flag after each read. Depending on the request's mode, the file is
 * then reported through onFinish or extracted to the request's file path, with moveTempFile as the
 * fallback. Failures reach the listener through onError with a code.
 */
package com.ixtenia.framework.download;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.simple.widget.media.ZipNativeUtils;
import com.ixtenia.framework.CommonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;

public class DownloadTask implements Runnable {

	private DownloadRequest request;
	private DownloadListener2 listener;
	/**
	 * Set by DownloadManager.cancelAll from the caller's thread and read on the download thread,
	 * hence volatile.
	 */
	private volatile boolean cancelled = false;// 是否取消的标记
	private volatile long lastNotifyTime;
	private long lastSpeedTime = 0;
	private long lastSpeedBytes = 0;
	private boolean progressDirect = false;

	public DownloadTask(DownloadRequest request, DownloadListener2 listener) {
		this.request = request;
		this.listener = listener;
	}

	//关闭流
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable ignore) {
			}
		}
	}

	//回调进度
	private boolean notifyProgress(long current, long total) {
		// Returns the cancelled flag so the read loop in downloadFile can stop; with no listener,
		// nothing is reported.
		if (listener != null) {
			if (cancelled) {
				return cancelled;
			} else {
				if (progressDirect) {
					listener.onProgress(current, total <= 0 ? 1 : total);
				} else {
					long currentTime = System.currentTimeMillis();
					// 每 500ms 回调一次进度和速度
					if (currentTime - lastNotifyTime >= 500) {
						lastNotifyTime = currentTime;
						// Because of the throttle the final bytes may go unreported, so
						// downloadFile calls onProgress once more after its loop.
						listener.onProgressWithSpeed(current, total, calcSpeed(current, total, currentTime));
					}
				}
			}
		}
		return cancelled;
	}

	/**
	 * @Description: 递归删除文件, 如果文件是文件夹则级联删除
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		boolean success = true;
		if (fileOrDirectory == null || !fileOrDirectory.exists()) {
			return success;
		}

		if (fileOrDirectory.isFile()) {
			success &= fileOrDirectory.delete();
		} else {
			File[] chidFiles = fileOrDirectory.listFiles();
			if (chidFiles != null) {
				for (File child : chidFiles) {
					// Child results are ignored; a child that stays behind keeps the directory
					// non-empty, so its own delete below fails and false is returned.
					deleteRecursive(child);
				}
			}
			success &= fileOrDirectory.delete();
		}
		return success;
	}

	/**
	 * @Description:直接将.tmp文件移动到zip解压后的位置并删除tmp
	 */
	private boolean moveTempFile(String tempPath, String unzipPath) {
		// Hands tempPath to FileUtils.copyFile and then FileUtils.deleteFile, trying twice;
		// returns true once an attempt completes, and false when the source does not exist or both
		// attempts throw.
		boolean isSuccess = false;
		try {
			try {
				File temp = new File(tempPath);
				if (temp.exists()) {
					FileUtils.copyFile(temp, unzipPath);
					FileUtils.deleteFile(tempPath);
					isSuccess = true;
				}
			} catch (Throwable e) {
			}

			if (!isSuccess) {
				try {
					File temp = new File(tempPath);
					if (temp.exists()) {
						FileUtils.copyFile(temp, unzipPath);
						FileUtils.deleteFile(tempPath);
						isSuccess = true;
					}
				} catch (Throwable e) {
					// Only the second failure is inspected; a message containing ENOSPC is
					// reported with code 188 and ends the method.
					if (e.toString().contains("ENOSPC")) {
						// 磁盘空间不足时出现该错误
						listener.onError(e, 188, "ENOSPC");
						return false;
					}
				}
			}
		} catch (Exception e) {
			listener.onError(e, 0, "");
		}
		return isSuccess;
	}

	public long calcSpeed(long current, long total, long currentTime) {
		// Elapsed time is cut to whole seconds and raised to at least 1, so with 500 ms
		// notifications the result is mostly the bytes since the last sample: 700 ms and 40000 new
		// bytes give period 1 and speed 40000.
		long period = (currentTime - lastSpeedTime) / 1000;
		period = period == 0 ? 1 : period;
		long speed = (current - lastSpeedBytes) / period;
		lastSpeedTime = System.currentTimeMillis();
		lastSpeedBytes = current;
		return speed;
	}

	/**
	 * @Description: 通过http下载文件并且存放到指定fullPath路径中
	 * @throws IOException
	 */
	synchronized public File downloadFile(HttpURLConnection conn,
										   String fullPath, boolean resumable) throws IOException {
		if (conn == null || TextUtils.isEmpty(fullPath)) {
			return null;
		}
		String fileName = "";
		try {
			fileName = new File(fullPath).getName();
		} catch (Throwable e1) {
		}
		if (request.isUseTemp()) {
			fullPath += ".tmp";
		}

		File downFile = new File(fullPath);
		if (downFile.isDirectory()) {
			deleteRecursive(downFile);
		}

		// 确保父目录和文件存在
		try {
            File path = downFile.getParentFile();
            if (!downFile.exists()){
				path.mkdirs();
				downFile.createNewFile();
			}
        } catch (Throwable e) {
            e.printStackTrace();
        }

		// 开始下载,下载完成后生成 tmp文件
		InputStream is = null;
		FileOutputStream fos = null;
		long total = 0;// 总大小
		long current = 0;// 当前大小
		try {
			// Appending happens only for a resumable request answered with 206 Partial Content;
			// any other answer, such as a 200 carrying the whole file, rewrites the file from byte
			// 0.
			if (!resumable || conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				current = 0;
				try {
					fos = new FileOutputStream(fullPath);
				} catch (Throwable e) {
					downFile.createNewFile();
					fos = new FileOutputStream(fullPath);
				}

			} else {
				current = downFile.length();
				try {
					fos = new FileOutputStream(fullPath, true);
				} catch (Throwable e) {
					downFile.createNewFile();
					fos = new FileOutputStream(fullPath, true);
				}

			}

			// Content-Length counts only what is still sent, so bytes already on disk are added:
			// 5000 on disk plus 3000 gives 8000, and an unknown length (-1) on a fresh file gives
			// -1.
			total = current + conn.getContentLength();
			is = conn.getInputStream();

			listener.onStart(fileName, conn.getURL().getPath(), total);
			// 缓冲区
			byte[] buffer = new byte[2048];
			int len = -1;// 读取数据的大小
			while (((len = is.read(buffer)) != -1)) {
				if (len != 0) {
					fos.write(buffer, 0, len);
					current += len;
				}

				// 每一次读入流之后都检查一次任务是否被取消
				if (notifyProgress(current, total)) {
					fos.flush();
					break;
				}
			}
			fos.flush();
			listener.onProgress(current, total);
		} finally {
			try {
				fos.flush();
			} catch (Exception e) {
			}
			closeQuietly(is);
			closeQuietly(fos);
			disconnectQuietly(conn);
		}

		if (cancelled) {
			return null;
		}

		if (!downFile.exists() || (downFile.length() <= 0)
				|| TextUtils.isEmpty(fileName)) {
			return null;
		}

		if (request.isUseTemp()) {
			// 下载完成后，将tmp文件重命名为正式文件
			File newFile = new File(downFile.getParent(), fileName);

			// A file shorter than the expected total keeps its .tmp name and null is returned;
			// with an unknown total of -1 the check is skipped.
			if (total != -1) {
				if (downFile.length() < total) {
					return null;
				}
			}

			// An existing file with the final name is removed so the rename can take its place; if
			// the rename still fails, the .tmp file is returned.
			if (newFile.exists()) {
				newFile.delete();
			}
			if (downFile.renameTo(newFile)) {
				downFile = newFile;
			}
		}
		return downFile;
	}

	public void disconnectQuietly(HttpURLConnection handler) {
		if (handler != null) {
			try {
				handler.disconnect();
			} catch (Throwable ignore) {
			}
		}
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public void run() {
		// step1. 获取下载连接
		int httpStatus = 200;
		HttpURLConnection conn = null;
		try {
			if (!CommonUtils.isNotEmpty(request.getEncodedUrl())) {
				listener.onError(new Exception("url is null!"), 0, "");
				return;
			}
			listener.onPrepare();
			// Characters outside the allowed set, such as non-ASCII ones, are percent-encoded,
			// while URL separators and existing escapes such as the %20 from getEncodedUrl are
			// kept.
			URL downUrl = new URL(
					Uri.encode(request.getEncodedUrl(), "@#&=*+-_.,:!?()/~'%"));

			// The test matches the text anywhere in the URL; install() changes the defaults for
			// every later HttpsURLConnection in the process.
			if (downUrl.toString().contains("https:")) {
				UnsafeSslHelper.install();
			}

			conn = (HttpURLConnection) downUrl.openConnection(Proxy.NO_PROXY);
			//设置请求方法为GET
			try {
				conn.setRequestMethod("GET");
			} catch (ProtocolException pe) {
				// setRequestMethod 失败时通过反射直接设置 method 字段
				try {
					Field f_method = HttpURLConnection.class
							.getDeclaredField("method");
					f_method.setAccessible(true);
					f_method.set(conn, "GET");
				} catch (Throwable t) {
					throw pe;
				}
			}
			conn.setRequestProperty("User-Agent", "Mozilla/5.0");
			conn.setInstanceFollowRedirects(true);
			conn.setReadTimeout(20 * 1000);
			conn.setConnectTimeout(6 * 1000);
			conn.setRequestProperty("Charset", "UTF-8");
            if (Build.VERSION.SDK_INT < 19) {
                // Android 4.4 以下不复用连接
                conn.setRequestProperty("Connection", "close");
            }

			// The offset comes from the path downloadFile writes to (dir, plus .tmp when useTemp
			// is set), so a 4096-byte partial file sends Range: bytes=4096-.
			if (request.isResumable()){
				long strLengthLong = 0L;
				File sizeFile;
                try {
					if (request.isUseTemp()){
						sizeFile = new File(request.getDir()+".tmp");
					}else {
						sizeFile = new File(request.getDir());
					}

					if (sizeFile.exists() && sizeFile.isFile()) {
						strLengthLong = sizeFile.length();
					}

					if (strLengthLong > 0) {
						String contentRange = "bytes=" + strLengthLong
								+ "-";
						conn.setRequestProperty("Range", contentRange);
					}
				} catch (Exception e) {
				}
			}

			// step2. 设置请求参数并请求
			httpStatus = conn.getResponseCode();
			// Redirects are followed by the connection, so a 301 or 302 seen here is one it did
			// not follow; 416 means the requested range cannot be served, for example an offset at
			// or past the file's end.
			if (httpStatus >= 300) {
				if (httpStatus == 301
						|| httpStatus == 302) {
					listener.onError(
							new Exception(httpStatus + "--undirect"),
							httpStatus, "undirect--" + request.getEncodedUrl());
				} else if (httpStatus == 416) {
					listener.onError(
							new Exception(httpStatus + "--range error"),
							httpStatus, "range error--"
									+ request.getEncodedUrl());
				} else {
					listener.onError(new Exception(httpStatus + "--unknow--"
									+ request.getEncodedUrl()), httpStatus,
							("unknow--" + request.getEncodedUrl()));
				}
				return;
			}

			// step3. 根据响应获取文件
			File tempFile = downloadFile(conn, request.getDir(),
					request.isResumable());
			if (tempFile == null) {
				if (!cancelled) {
					listener.onError(new Exception("filecheck"), 0, "");
				}
				return;
			}

			// step4. 下载完成的处理，只有模式 1 且有解压路径时才继续解压
			switch (request.getMode()) {
			// Only mode 1 with a non-empty file path leaves the switch for extraction; every other
			// case reports onFinish and returns.
			case 1: {
				if (CommonUtils.isNotEmpty(request.getFilePath())) {
					listener.onExtract(tempFile);
				} else {
					listener.onFinish(tempFile);
					return;
				}
			}
				break;
			case 2: {
				listener.onFinish(tempFile);
			}
				return;
			default: {
				listener.onFinish(tempFile);
			}
				return;
			}

			// step5. 解压缩
			int ret;
			boolean unzipReturned = false;
			try {
				ret = ZipNativeUtils.unzip1(request.getDir(),
						request.getFilePath());
				unzipReturned = true;
			} catch (UnsatisfiedLinkError e) {
				boolean moveSuccess = moveTempFile(request.getDir(),
						request.getFilePath());
				ret = moveSuccess ? 0 : 1;
			} catch (Throwable th) {
				boolean moveSuccess = moveTempFile(request.getDir(),
						request.getFilePath());
				ret = moveSuccess ? 0 : 1;
			}
			// The catch blocks already set ret from the moveTempFile fallback, so only a non-zero
			// result returned by unzip1 is retried here.
			if (unzipReturned && ret != 0) {
				//解压失败，直接将temp作为正式文件
				boolean moveSuccess = moveTempFile(request.getDir(),
						request.getFilePath());
				ret = moveSuccess ? 0 : 1;
			}

			ret = ret == 0 ? ret : moveTempFile(request.getDir(),
					request.getFilePath()) ? 0 : 1;

			// step6. 解压成功的处理
			if (ret == 0) {
				listener.onFinish(tempFile);
				FileUtils.deleteFile(request.getDir());
			} else {
				listener.onError(new Exception("unzip"), 0, request.getEncodedUrl());
			}
		} catch (SocketTimeoutException e) {
			listener.onError(e, 1, request.getEncodedUrl());
		} catch (FileNotFoundException e) {
			listener.onError(e, 1, request.getEncodedUrl());
		} catch (Throwable e) {
			// Unexpected failures also raise the cancelled flag; the code passed to onError is the
			// HTTP response code, 0 if reading it throws, or 1 when no connection exists.
			cancelled = true;
			e.printStackTrace();
			try {
				if (conn != null) {
					listener.onError(e, conn.getResponseCode(),
							request.getEncodedUrl());
				} else {
					listener.onError(e, 1, request.getEncodedUrl());
				}
			} catch (IOException ioe) {
				listener.onError(e, 0, request.getEncodedUrl());
			}
		} finally {
			// Set on every exit, so a finished task reads as cancelled whether it succeeded or
			// not.
			cancelled = true;
			disconnectQuietly(conn);
		}
	}
}
