/*
 * Bmob save callback for a submitted feed. Both outcomes dismiss the progress dialog and clear
 * conversation.sending. Failure shows a network-error toast. Success schedules a list refresh,
 * shows a success toast, and resets the form: the text box is emptied, the pictures are cleared
 * and the preview is reset.
 */
package com.ixtenia.voaenglish.more;

import cn.bmob.v3.listener.SaveListener;

import com.ixtenia.voaenglish.R;

class FeedSubmitListener extends SaveListener {
    final FeedConversation conversation;

    FeedSubmitListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onFailure(int arg0, String arg1) {
        conversation.dismissProgress();
        conversation.sending = false;
        conversation.showTextToast(conversation
                .localize("提交失败,请检查网络连接!"));
    }

    @Override
    public void onSuccess() {
        // Any exception here is swallowed, so the steps after a failing one are skipped silently.
        try {
            conversation.dismissProgress();
            conversation.sending = false;
            conversation.scheduleRefresh();
            conversation.showTextToast(conversation.localize("提交成功!"));
            conversation.contentInput.setText("");
            conversation.pictures.clear();
            conversation.photoPreview
                    .setImageResource(R.drawable.bg_add_pic_normal);
        } catch (Exception e) {
        }
    }
}
