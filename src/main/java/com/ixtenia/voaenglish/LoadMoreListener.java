/*
 * Forwards a load-more gesture to whichever list owner was given, asking it for the page after its
 * current one.
 */
package com.ixtenia.voaenglish;

/**
 * 上拉加载下一页（BBCEnglishMain 或 ObamaWeekly）。
 */
class LoadMoreListener implements com.ixtenia.framework.reflesh.LoadMoreListener {

	final BBCEnglishMain main;
	final ObamaWeekly weekly;

	LoadMoreListener(BBCEnglishMain main) {
		this.main = main;
		this.weekly = null;
	}

	LoadMoreListener(ObamaWeekly weekly) {
		this.main = null;
		this.weekly = weekly;
	}

	@Override
	public void onLoadMore() {
		// Each constructor sets exactly one owner, so a null main means weekly is set.
		if (main != null) {
			main.loadPage(main.page + 1);
		} else {
			weekly.loadCatalog(weekly.page + 1);
		}
	}
}
