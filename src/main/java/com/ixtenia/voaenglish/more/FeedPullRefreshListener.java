/*
 * Connects the pull-to-refresh frame to the feed screen. A pull is allowed only when
 * ScrollHelper.isStuck returns true, and each refresh calls conversation.queryFeeds(false, 2).
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

import com.ixtenia.framework.reflesh.PtrFrame;
import com.ixtenia.framework.reflesh.PtrHandler;
import com.ixtenia.framework.reflesh.ScrollHelper;

class FeedPullRefreshListener implements PtrHandler {
    final FeedConversation conversation;

    FeedPullRefreshListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onRefresh(PtrFrame frame) {
        conversation.queryFeeds(false, 2);
    }

    @Override
    public boolean canRefresh(PtrFrame frame, View content, View header) {
        return ScrollHelper.isStuck(frame, content, header);
    }
}
