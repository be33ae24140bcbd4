/*
 * View click handler that cancels the dialog, when there is one, then calls AppUtils.openGame. The
 * call passes the app download URL, an apk file name, a fixed key string and false.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.view.View;

import com.ixtenia.voaenglish.player.TextDialog;

class DownloadClickListener implements View.OnClickListener {

    private final TextDialog dialog;
    private final Context context;

    DownloadClickListener(TextDialog dialog, Context context) {
        super();
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.cancel();
        }

        AppUtils.openGame(context, AppConstants.APP_DOWNLOAD_URL, "英语电台.apk",
                "english_voa", false);
    }
}
