/*
 * Applies the outcome of RecordLoadTask on the looper of the thread that built it. Message 1
 * resets the selection, redraws the list and shows the content; message 2 shows the empty state.
 * Any other message code is ignored here.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {
	final RecordActivity activity;

	RecordHandler(RecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.initSelection();
			activity.adapter.notifyDataSetChanged();
			activity.emptyLayout.showContent();
			break;
		case 2:
			activity.emptyLayout.showEmpty();
			break;
		}
		super.handleMessage(msg);
	}
}
