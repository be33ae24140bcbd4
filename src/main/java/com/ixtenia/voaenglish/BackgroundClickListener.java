/*
 * A NoticeClickListener tied to the "background" setting through the given switch view.
 */
package com.ixtenia.voaenglish;

import android.widget.ImageView;

/**
 * 开关“后台播放”（background），离开页面时是否继续播放。
 */
class BackgroundClickListener extends NoticeClickListener {

	BackgroundClickListener(NewsContent activity, ImageView switchView) {
		super(activity, switchView, "background");
	}
}
