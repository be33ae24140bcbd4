/*
 * Applies the result of PageLoadTask on the UI thread: pendingRecords is filled on the worker
 * thread before the message is sent, and arg1 carries the page number.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 1：一页已读到（第 1 页替换列表，其余追加）；2：读取失败，列表为空时显示重试。
 */
class MainHandler extends Handler {

	final BBCEnglishMain activity;

	MainHandler(BBCEnglishMain activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (msg.arg1 == 1) {
				activity.records.clear();
			}
			activity.records.addAll(activity.pendingRecords);
			// Remembering the page lets the next load-more ask for arg1 + 1.
			activity.page = msg.arg1;
			activity.adapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 2:
			if (activity.records.isEmpty()) {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.GONE);
			}
			break;
		}
		// Both outcomes end the pull and load-more indicators.
		activity.refreshLayout.refreshComplete();
		activity.refreshLayout.finishLoading();
	}
}
