/*
 * Click listener that only calls conversation.openQQ(), the same action as
 * FeedQqContactClickListener.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class FeedQqJoinClickListener implements View.OnClickListener {
    final FeedConversation conversation;

    FeedQqJoinClickListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        conversation.openQQ();
    }
}
