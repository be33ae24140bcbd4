/*
 * Moves the lyric list to a given line. It records the line as currentLine and lastScroll, then
 * scrolls there smoothly or instantly depending on the smooth-scroll setting. It then creates or
 * refreshes the list's LrcAdapter2 so row highlighting follows. On a run while firstLoad is set,
 * it also queues two delayed messages to handler16.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ScrollToPositionTask implements Runnable {

	private final int position;
	final TEDSturyContent content;

	ScrollToPositionTask(TEDSturyContent content,
			int position) {
		this.content = content;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			// When lines is null the bounds check is skipped; positions at or past the end return
			// early.
			if (content.lines != null) {
				if (position >= (content.lines.size()))
					return;
			}

			// Negative positions are stored as 0.
			if (position <= 0) {
				content.lastScroll = 0;
				content.currentLine = 0;
			} else {
				content.lastScroll = position;
				content.currentLine = position;
			}
			
			//just scroll
			if (SettingsPrefs.getBoolean2(
					AppConstants.KEY_SMOOTH_SCROLL,
					true)) {
				// The offset comes from doubleToInt with fontSize and height / 4.5, e.g. a 900 px
				// list gives 200.0, and the scroll lasts 400 ms.
				int height = content.listView.getHeight();
				content.listView.smoothScrollToPositionFromTop(
						position, AppUtils.doubleToInt(
								content.fontSize,
								height / 4.5), 400);
			} else {
				content.listView.requestFocusFromTouch();
				content.listView.setSelectionFromTop(position,
						80);
			}

			// An adapter is built when serviceConnection holds none or the list has none attached;
			// otherwise the existing rows are rebound.
			if (content.serviceConnection == null
					|| content.listView.getAdapter() == null) {
				content.serviceConnection = new LrcAdapter2(content);
				content.listView
						.setAdapter(content.serviceConnection);
			} else {
				content.serviceConnection.notifyDataSetChanged();
			}
			// Message 19 is sent twice, at 388 ms and at 788 ms, and only once per firstLoad.
			if (content.firstLoad) {
				content.firstLoad = false;
				content.handler16.sendEmptyMessageDelayed(
						19, 388);
				content.handler16.sendEmptyMessageDelayed(
						19, 788);
			}
		} catch (IllegalStateException e) {
		} catch (Throwable e) {
		}
	}
}
