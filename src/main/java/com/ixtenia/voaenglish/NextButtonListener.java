/*
 * Steps one record forward in the play list with the previous-button logic.
 */
package com.ixtenia.voaenglish;

/**
 * 播放列表中的下一篇。
 */
class NextButtonListener extends PrevButtonListener {

	NextButtonListener(NewsContent activity) {
		super(activity, 1);
	}
}
