/*
 * Steps one lyric line forward using PrevClickListener's bounds check.
 */
package com.ixtenia.voaenglish;

/**
 * 跳到下一句歌词。
 */
class NextClickListener extends PrevClickListener {

	NextClickListener(NewsContent activity) {
		super(activity, 1);
	}
}
