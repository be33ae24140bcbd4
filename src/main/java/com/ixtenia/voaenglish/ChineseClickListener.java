/*
 * A NoticeClickListener tied to the "show_chinese" setting through the given switch view.
 */
package com.ixtenia.voaenglish;

import android.widget.ImageView;

/**
 * 开关“显示中文”（show_chinese），歌词列表随之刷新。
 */
class ChineseClickListener extends NoticeClickListener {

	ChineseClickListener(NewsContent activity, ImageView switchView) {
		super(activity, switchView, "show_chinese");
	}
}
