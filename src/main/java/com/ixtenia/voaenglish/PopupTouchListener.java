/*
 * Dismisses the settings popup on any touch it receives and consumes the event by returning true.
 */
package com.ixtenia.voaenglish;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点在弹窗的空白处时关闭弹窗（各行自己处理点击）。
 */
class PopupTouchListener implements View.OnTouchListener {

	final NewsContent activity;

	PopupTouchListener(NewsContent activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return true;
	}
}
