/*
 * Allows a pull only while the list cannot scroll further up, and reloads page 1, which
 * ObamaWeeklyHandler uses to replace rather than append.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.framework.reflesh.PtrFrame;
import com.ixtenia.framework.reflesh.PtrHandler;

/**
 * 下拉刷新：列表在顶部时可拉，刷新重新读取第 1 页。
 */
class RefreshHandler implements PtrHandler {

	final ObamaWeekly activity;

	RefreshHandler(ObamaWeekly activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PtrFrame frame) {
		activity.loadCatalog(1);
	}

	@Override
	public boolean canRefresh(PtrFrame frame, View content, View header) {
		return !activity.listView.canScrollVertically(-1);
	}
}
