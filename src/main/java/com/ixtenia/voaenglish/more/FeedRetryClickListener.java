/*
 * On click, it calls conversation.submit(). Any exception from it is caught and dropped, so
 * nothing is shown from here.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class FeedRetryClickListener implements View.OnClickListener {
    final FeedConversation conversation;

    FeedRetryClickListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        try {
            conversation.submit();
        } catch (Exception e) {
        }
    }
}
