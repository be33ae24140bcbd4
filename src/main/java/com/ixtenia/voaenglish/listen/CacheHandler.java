/*
 * Applies the outcome of a cache load on the thread whose Looper was current when the handler was
 * built. Message 1 attaches a fresh adapter, shows the content and reveals both right-hand
 * buttons; message 2 shows the empty state.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.R;
import android.os.Handler;
import android.os.Message;

class CacheHandler extends Handler {

	final CacheActivity activity;

	CacheHandler(CacheActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// A failure while attaching is swallowed, leaving the views as they were.
			try {
				activity.adapter = new CacheAdapter(
						activity);
				activity.listView
						.setAdapter(activity.adapter);
				activity.emptyLayout.showContent();
				activity.rightButton.setVisibility(android.view.View.VISIBLE);
				activity.findViewById(R.id.btn_right_word).setVisibility(android.view.View.VISIBLE);
			} catch (Exception e) {
			}
			break;
		case 2:
			activity.emptyLayout.showEmpty();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
