/*
 * Click handler that opens the feedback conversation screen from the web activity and plays its
 * opening transition.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.more.FeedConversation;

class WebFeedClickListener implements android.view.View.OnClickListener {

	WebFeedClickListener(CommonWeb commonWeb) {
		web = commonWeb;
	}

	public void onClick(View view) {
		web.startActivity(new Intent(web, FeedConversation.class));
		web.playOpenTransition();
	}

	final CommonWeb web;
}
