/*
 * Seeks the content to this row's lyric line when the text view reports a result; it ignores the
 * result value and swallows any failure.
 */
package com.ixtenia.voaenglish.listen;

import com.simple.widget.smartext.ResultCallback;

class LrcItemEventListener implements ResultCallback {

	final LrcAdapter2 adapter;
	private final int position;

	LrcItemEventListener(LrcAdapter2 adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResult(boolean result) {
		try {
			adapter.content.seekToLine(position);
		} catch (Exception e) {
		}
	}
}
