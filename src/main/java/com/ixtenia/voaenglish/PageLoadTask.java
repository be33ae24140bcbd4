/*
 * Runs on a worker thread; a null list means failure, while an empty list still counts as a loaded
 * page.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.EnglishControl;

/**
 * 后台读取栏目的一页文章，结果放在 pendingRecords，消息 1（成功）或 2（失败），arg1 为页码。
 */
class PageLoadTask implements Runnable {

	final BBCEnglishMain activity;
	final int page;

	PageLoadTask(BBCEnglishMain activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void run() {
		activity.pendingRecords = EnglishControl.getCatalogList(1, activity.catalog.getCatId(), page, activity.newsType);
		// arg1 carries the page so MainHandler knows whether to replace or append.
		activity.handler.obtainMessage(activity.pendingRecords == null ? 2 : 1, page, 0).sendToTarget();
	}
}
