/*
 * Callback for a query of WealthAdBean records. An error sends message 0 to the main activity's
 * handler, while a non-empty result stores the first record as adBean and then sends message 3.
 */
package com.ixtenia.voaenglish;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.voaenglish.entity.WealthAdBean;

import java.util.List;

class WealthAdListener extends FindListener<WealthAdBean> {

	WealthAdListener(ActivityMain activityMain) {
		activity = activityMain;
	}

	@Override
	public void onError(int code, String message) {
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onSuccess(List<WealthAdBean> list) {

		// A null or empty result sends no message at all.
		if (list != null && list.size() >= 1) {
			activity.adBean = list.get(0);
			activity.handler.sendEmptyMessage(3);

		}

	}

	final ActivityMain activity;
}
