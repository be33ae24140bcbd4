package com.ixtenia.voaenglish.more;

import com.zallario.sdk.core.internal.transfer.q_2;
import com.zallario.sdk.core.internal.transfer.x;
import com.sdk.core.common.base.util.i_2;

/**
 * Receives the upload callbacks for a feed picture.
 */
class FeedSendListener implements q_2 {
    final FeedConversation conversation;

    FeedSendListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void a(x source) {
    }

    @Override
    public void a(x source, i_2 e) {
        conversation.sending = false;
        conversation.showTextToast("发送失败,请重新点击发送试试! ");
    }

    @Override
    public void b(x source) {
        // Only this callback goes on to sendFeed.
        conversation.sendFeed(source.b().a);
    }
}
