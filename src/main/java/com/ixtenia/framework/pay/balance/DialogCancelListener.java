/*
 * Runs the key listener's callback when the dialog is cancelled; DialogKeyListener installs it
 * only after a back-key press.
 */
package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogKeyListener keyListener;

    DialogCancelListener(DialogKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void onCancel(DialogInterface dialog1) {
        keyListener.callback.onCallback();
    }
}
