/*
 * Handles the catalog load result on the UI thread; the loading layout is hidden for either
 * message.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 1：显示栏目列表；2：显示重试与反馈。
 */
class RadioMoreHandler extends Handler {

	final RadioMore activity;

	RadioMoreHandler(RadioMore activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
		case 1:
			// The adapter is created and attached on the first success only; later successes just
			// rebind.
			if (activity.adapter == null) {
				activity.adapter = new CatalogGridAdapter(activity);
				activity.listView.setAdapter(activity.adapter);
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			break;
		case 2:
			// Failure hides the list even if items were shown before.
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			break;
		}
	}
}
