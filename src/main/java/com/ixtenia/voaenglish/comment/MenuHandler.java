package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.voaenglish.adapter.RecordAdapter;

/**
 * Applies LoadCollectTask results on the UI thread. Message 1 hides the empty text and shows the
 * records; message 2 clears the shown records and shows the empty text.
 */
class MenuHandler extends Handler {
	final MenuFragment owner;

	MenuHandler(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.emptyView.setVisibility(View.GONE);
			// A new adapter is bound each time, wrapping the list that was just loaded.
			owner.recordGrid.setAdapter(new RecordAdapter(owner.getActivity(), owner.records));
			break;
		case 2:
			owner.recordGrid.setAdapter(null);
			owner.emptyView.setVisibility(View.VISIBLE);
			break;
		}

		super.handleMessage(msg);
	}
}
