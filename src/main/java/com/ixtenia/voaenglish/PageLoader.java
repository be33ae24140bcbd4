/*
 * Worker-thread loader for ObamaWeekly; a null result sends 2, and any list, even an empty one,
 * sends 1.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.entity.EnglishControl;

/**
 * 后台读取栏目的一页文章，结果放在 cachedRecords，消息 1（成功）或 2（失败），arg1 为页码。
 */
class PageLoader implements Runnable {

	final ObamaWeekly activity;
	final int page;

	PageLoader(ObamaWeekly activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void run() {
		activity.cachedRecords = EnglishControl.getCatalogList(1, activity.catalog.getCatId(), page, activity.catalogType);
		// ObamaWeeklyHandler uses arg1 to replace the list on page 1 and to append otherwise.
		activity.handler.obtainMessage(activity.cachedRecords == null ? 2 : 1, page, 0).sendToTarget();
	}
}
