/*
 * Reuses the rewind logic with a positive 5000 ms step, clamped at the end of the audio.
 */
package com.ixtenia.voaenglish;

/**
 * 播放位置前进 5 秒。
 */
class ForwardClickListener extends RewindClickListener {

	ForwardClickListener(NewsContent activity) {
		super(activity, 5000);
	}
}
