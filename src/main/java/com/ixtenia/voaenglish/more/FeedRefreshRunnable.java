/*
 * Runnable that calls refreshLayout.autoRefresh() only when NetworkUtil reports a connection.
 * Offline it does nothing, so no refresh indicator starts.
 */
package com.ixtenia.voaenglish.more;

import com.ixtenia.voaenglish.util.NetworkUtil;

class FeedRefreshRunnable implements Runnable {
    final FeedConversation conversation;

    FeedRefreshRunnable(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void run() {
        if (NetworkUtil.isNetworkAvailable(conversation)) {
            conversation.refreshLayout.autoRefresh();
        }
    }
}
