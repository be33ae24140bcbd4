/*
 * Turns the codes sent by FeedLoadListener into list and refresh-layout updates. Codes 0 and 1
 * rebuild the list with true and end a pull refresh. Code 2 rebuilds with false and ends loading.
 * Code 3 ends both indicators without touching the list.
 */
package com.ixtenia.voaenglish.more;

import android.os.Handler;
import android.os.Message;

class FeedConversationHandler extends Handler {
    final FeedConversation conversation;

    FeedConversationHandler(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                conversation.refreshList(true);
                conversation.refreshLayout.refreshComplete();
                break;
            case 1:
                conversation.refreshList(true);
                conversation.refreshLayout.refreshComplete();
                break;
            case 2:
                conversation.refreshList(false);
                conversation.refreshLayout.finishLoading();
                break;
            case 3:
                // Code 3 arrives for an empty result or a reported query error, so both indicators
                // are stopped. Any exception from them is swallowed.
                try {
                    conversation.refreshLayout.finishLoading();
                    conversation.refreshLayout.refreshComplete();
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
