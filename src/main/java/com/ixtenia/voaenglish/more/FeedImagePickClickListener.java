/*
 * Opens the picture-source dialog for the feed form. Only the first entry of conversation.pictures
 * is checked, and the picked row goes to FeedImagePickDialogListener.
 */
package com.ixtenia.voaenglish.more;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class FeedImagePickClickListener implements View.OnClickListener {
    final FeedConversation conversation;

    FeedImagePickClickListener(FeedConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        String picUrl = "";
        String[] items;
        if (conversation.pictures.size() >= 1) {
            picUrl = conversation.pictures.get(0);
        }
        // A non-blank first picture gives four rows (local image, camera, preview, delete).
        // Otherwise only the first two appear, so rows 0 and 1 mean the same in both lists.
        if (AppUtils.isNotBlank(picUrl)) {
            items = new String[]{"选择本地图片", "相机拍照", "预览照片", "删除照片"};
        } else {
            items = new String[]{"选择本地图片", "相机拍照"};
        }
        new AlertDialog.Builder(conversation).setTitle("图片选择").setItems(items, new FeedImagePickDialogListener(this)).create().show();
    }
}
