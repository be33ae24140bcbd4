package com.ixtenia.voaenglish.util;

import android.app.Activity;
import android.content.Intent;

import com.ixtenia.voaenglish.more.FeedConversation;

/**
 * Older name of NetworkUtil, plus the feedback opener of the BBC screens.
 */
public class NetworkUtils extends NetworkUtil {

	public static void openFeedback(Activity activity) {
		activity.startActivity(new Intent(activity, FeedConversation.class));
	}
}
