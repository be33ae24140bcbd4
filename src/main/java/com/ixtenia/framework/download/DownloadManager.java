/*
 * Starts downloads, each as a DownloadTask on a new thread, and keeps lists of the requests and
 * tasks it created. Every new download first calls cancelAll, so earlier tasks are flagged to stop
 * at their next progress check.
 */
package com.ixtenia.framework.download;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理下载任务
 */
public class DownloadManager {

	private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	private final List<DownloadRequest> requests = new ArrayList<DownloadRequest>();

	private DownloadTask createTask(String taskName, String url,
			String downLoad, String fileName, int downLoadMode,
			boolean reachable,String header,boolean useTemp, DownloadListener2 listener) {
		DownloadRequest request = new DownloadRequest(taskName, url, downLoad,
				fileName, downLoadMode, reachable,useTemp);
		request.setHeader(header);
		cancelAll();
		if (requests.contains(request)) {
			int index = requests.indexOf(request);
			requests.remove(request);
			requests.add(index, request);
		} else {
			requests.add(request);
		}

		// The task is started before it is recorded, and it is returned so the caller can cancel
		// it through setCancelled.
		DownloadTask task = new DownloadTask(request, listener);
		new Thread(task).start();
		tasks.add(task);

		return task;
	}

	public DownloadTask download(String url, String downLoad, boolean reachable,
			DownloadListener2 listener) {
		// Mode 0 with an empty file path means run() reports onFinish without extraction; this
		// overload keeps the temp-file option on.
		return createTask("", url, downLoad, "", 0,
				reachable,"",true, listener);
	}

	public DownloadTask download(String url, String downLoad, boolean reachable, boolean useTemp,
			DownloadListener2 listener) {
		return createTask("", url, downLoad, "", 0,
				reachable,"",useTemp, listener);
	}

	/**
	 * 取消所有任务
	 */
	public void cancelAll() {
		try {
			if (tasks == null || tasks.size() < 1) {
				return;
			}
			for (DownloadTask task : tasks) {
				task.setCancelled(true);
				tasks.remove(task);
			}
		} catch (Exception e) {
			return;
		}
	}
}
