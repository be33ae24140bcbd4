/*
 * Cancels the holder's dialog on click, but only while that dialog exists and is showing, so a
 * click after dismissal does nothing.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BalanceDialogHolder holder;

    CancelClickListener(BalanceDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View arg0) {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.cancel();
        }
    }
}
