/*
 * Negative button of the logged-in back-key prompt on page 2: it closes only the prompt, so the
 * payment page stays visible.
 */
package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;

class ExitDismissClickListener implements DialogInterface.OnClickListener {
    final BalanceDialogFragment fragment;

    ExitDismissClickListener(BalanceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
