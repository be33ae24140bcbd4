/*
 * Closes the pending dialog and reports a payment result to a PayCallback once a dialog confirms.
 * The dialog is cancelled first, and only if it is showing, before the result goes out.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;

import com.ixtenia.framework.pay.PayCallback;

class ConfirmCallback implements DialogCallback {
    final String payType;
    final CloseHandler dialogHolder;
    final PayCallback callback;
    final Context context;
    final String orderNo;
    final String subject;
    final float amount;
    final String extra;

    ConfirmCallback(CloseHandler dialogHolder, String payType, PayCallback callback, Context context,
                    String orderNo, String subject, float amount, String extra) {
        this.dialogHolder = dialogHolder;
        this.payType = payType;
        this.callback = callback;
        this.context = context;
        this.orderNo = orderNo;
        this.subject = subject;
        this.amount = amount;
        this.extra = extra;
    }

    @Override
    public void onCallback() {
        if (dialogHolder.dialog != null && dialogHolder.dialog.isShowing()) {
            dialogHolder.dialog.cancel();
        }
        // Pay type "1" sends 0 in the third slot along with the real amount; any other type sends
        // its own parsed number there with amount 0, e.g. "11" gives 11. Both send 3.
        if ("1".equals(payType)) {
            if (callback != null) {
                callback.onPayResult(context, orderNo,
                        0, subject, 3, amount, extra);
            }

        } else {
            if (callback != null) {
                // If payType is null or not a number, Integer.parseInt throws
                // NumberFormatException here, and the callback receives nothing.
                callback.onPayResult(context, orderNo, Integer.parseInt(payType),
                        subject, 3, 0, extra);
            }
        }
    }
}
