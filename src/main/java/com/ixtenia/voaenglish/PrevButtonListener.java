/*
 * Moves position by step (-1 or +1) within records and replays; out of range it only shows a
 * translated toast.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.ToastHelper;

/**
 * 播放列表中的上一篇（step -1），到头时提示。
 */
class PrevButtonListener implements View.OnClickListener {

	final NewsContent activity;
	final int step;

	PrevButtonListener(NewsContent activity) {
		this(activity, -1);
	}

	PrevButtonListener(NewsContent activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View v) {
		int target = activity.position + step;
		// E.g. position 0 with step -1 gives -1, so the first-article toast is shown and nothing
		// else happens.
		if (target < 0 || target >= activity.records.size()) {
			ToastHelper.showToast(activity, activity.translate(step < 0 ? "已经是第一篇" : "已经是最后一篇"));
			return;
		}
		activity.position = target;
		activity.replay();
	}
}
