/*
 * View click handler that cancels the TextDialog it was given, and does nothing when that dialog
 * is null.
 */
package com.ixtenia.voaenglish.util;

import android.view.View;

import com.ixtenia.voaenglish.player.TextDialog;

class CancelClickListener implements View.OnClickListener {

    private final TextDialog dialog;

    CancelClickListener(TextDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
