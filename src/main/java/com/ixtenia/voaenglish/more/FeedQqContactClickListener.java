/*
 * Click listener that only calls conversation.openQQ(). FeedQqJoinClickListener does exactly the
 * same.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class FeedQqContactClickListener implements View.OnClickListener {
    final FeedConversation conversation;

    FeedQqContactClickListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        conversation.openQQ();
    }
}
