/*
 * Upload callback for the feed picture. Progress events are ignored. Failure clears
 * conversation.sending and shows a toast asking to tap send again. Success hands the URL from
 * source.getProgress() to conversation.sendFeed.
 */
package com.ixtenia.voaenglish.more;

import com.zallario.sdk.core.internal.transfer.ProgressSource;
import com.zallario.sdk.core.internal.transfer.UploadListener;
import com.sdk.core.common.base.util.BaseException;

class FeedSendListener implements UploadListener {
    final FeedConversation conversation;

    FeedSendListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onProgress(ProgressSource source) {
    }

    @Override
    public void onFailure(ProgressSource source, BaseException e) {
        conversation.sending = false;
        conversation.showTextToast("发送失败,请重新点击发送试试! ");
    }

    @Override
    public void onSuccess(ProgressSource source) {
        // sending is not cleared on this path, unlike onFailure.
        conversation.sendFeed(source.getProgress().url);
    }
}
