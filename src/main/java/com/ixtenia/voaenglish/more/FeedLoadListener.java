/*
 * Receives a Bmob FeedBean query result and reports it to FeedConversation through its handler.
 * The list goes into conversation.pendingFeeds before any message is sent, so the handler can read
 * it. mode picks the message for a non-empty list: 1 sends 0, 2 sends 1 and 3 sends 2. A null or
 * empty list sends 3.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.listener.FindListener;

import com.ixtenia.voaenglish.entity.FeedBean;

import java.util.List;

class FeedLoadListener extends FindListener<FeedBean> {
    final FeedConversation conversation;

    private final int mode;
    /**
     * When true, an error sends nothing, leaving any refresh indicator as it is.
     */
    private final boolean silent;

    FeedLoadListener(FeedConversation conversation, int mode, boolean silent) {
        this.conversation = conversation;
        this.mode = mode;
        this.silent = silent;
    }

    @Override
    public void onError(int arg0, String arg1) {
        if (!silent)
            conversation.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(List<FeedBean> list) {
        // pendingFeeds is replaced even for a mode outside 1 to 3, which then sends no message.
        conversation.pendingFeeds = list;
        if (mode == 1) {
            if (conversation.pendingFeeds == null
                    || conversation.pendingFeeds.size() < 1) {
                conversation.handler.sendEmptyMessage(3);
            } else {
                conversation.handler.sendEmptyMessage(0);
            }
        } else if (mode == 2) {
            if (conversation.pendingFeeds == null
                    || conversation.pendingFeeds.size() < 1) {
                conversation.handler.sendEmptyMessage(3);
            } else {
                conversation.handler.sendEmptyMessage(1);
            }
        } else if (mode == 3) {
            if (conversation.pendingFeeds == null
                    || conversation.pendingFeeds.size() < 1) {
                conversation.handler.sendEmptyMessage(3);
            } else {
                conversation.handler.sendEmptyMessage(2);
            }
        }
    }
}
