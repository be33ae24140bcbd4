/*
 * Acts on the row picked in the picture dialog. Row 0 asks for any image through
 * ACTION_GET_CONTENT with request code 2. Row 1 starts the camera writing to
 * conversation.tempPhoto with request code 1. Row 3 clears the chosen pictures. The activity gets
 * the results back in onActivityResult under those request codes.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.ixtenia.framework.download.FileUtils;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;

class FeedImagePickDialogListener implements DialogInterface.OnClickListener {
    final FeedImagePickClickListener owner;

    FeedImagePickDialogListener(FeedImagePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            owner.conversation.startActivityForResult(intent, 2);
        } else if (which == 1) {

            Intent intent = new Intent();
            // tempPhoto is assigned before the SD card check, so it is set even when the camera is
            // not started.
            owner.conversation.tempPhoto = AppImageUtils.getOrCreateFile(
                    "tempcap.kxg", 1);
            if (FileUtils.isSdCardAvailable()) {
                if (AppUtils.isSdkAtLeast(24)) {// android 7.0以上系统需要使用content的方式
                    // The parent folder is created first, so the output file has a directory to be
                    // written into.
                    if (!owner.conversation.tempPhoto.getParentFile().exists()) {
                        owner.conversation.tempPhoto.getParentFile().mkdirs();
                    }
                    Uri photoUri = FileProvider
                            .getUriForFile(owner.conversation,
                                    owner.conversation.getPackageName(),
                                    owner.conversation.tempPhoto);
                    Intent intent1 = new Intent();
                    intent1.addFlags(1);
                    intent1.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    owner.conversation.startActivityForResult(intent1, 1);
                } else {
                    // Below API 24, a plain file Uri is passed as the camera output location.
                    Intent intent2 = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(owner.conversation.tempPhoto));
                    owner.conversation.startActivityForResult(intent2, 1);
                }
            } else {
                // Without an SD card, no camera intent is sent, and a toast asks the user to check
                // for the card.
                owner.conversation.showTextToast("请检测SD卡是否存在");
            }
        } else if (which == 2) {
            String picUrl = "";
            if (owner.conversation.pictures.size() >= 1) {
                picUrl = owner.conversation.pictures.get(0);
            }
        } else {
            // Any row past 2 (only the delete row exists there) drops every chosen picture and
            // puts the add-picture drawable back in the preview.
            owner.conversation.pictures.clear();
            owner.conversation.photoPreview.setImageResource(R.drawable.bg_add_pic_normal);
        }
    }
}
