/*
 * Confirm button of the logged-in back-key prompt on page 2: it cancels the pay fragment's dialog,
 * which ends the flow.
 */
package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;

class ExitCancelClickListener implements DialogInterface.OnClickListener {
    final BalanceDialogFragment fragment;

    ExitCancelClickListener(BalanceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getDialog().cancel();
    }
}
