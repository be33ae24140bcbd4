/*
 * Watches keys on a dialog from DialogBuilder.showDialog: a back-key press while it is showing
 * installs a DialogCancelListener, so that cancel and any later one run the callback. Returning
 * false leaves the default back handling, which cancels the cancelable dialog.
 */
package com.ixtenia.framework.pay.balance;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final Dialog dialog;
    final DialogCallback callback;
    final DialogBuilder outer;

    DialogKeyListener(DialogBuilder outer, Dialog dialog, DialogCallback callback) {
        this.outer = outer;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
        final Dialog dialog1 = this.dialog;
        if (dialog1.isShowing() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dialog1.setOnCancelListener(new DialogCancelListener(this));
        }
        return false;
    }
}
