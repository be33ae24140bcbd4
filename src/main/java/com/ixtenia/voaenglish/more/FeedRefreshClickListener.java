/*
 * On click, it first opens the help page with the activity as context, then calls
 * conversation.reloadFeeds(), in that order.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class FeedRefreshClickListener implements View.OnClickListener {
    final FeedConversation conversation;

    FeedRefreshClickListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openHelpPage(conversation);
        conversation.reloadFeeds();
    }
}
