/*
 * Sends the title bar's back tap to the activity's goBack, so any BaseActivity subclass can use
 * it.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.base.BaseActivity;

/**
 * 标题栏返回键。
 */
public class TitleBackListener implements View.OnClickListener {

	final BaseActivity activity;

	public TitleBackListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
