/*
 * Button handler that closes the host's dialog if it is showing, then opens AltPayLauncher with
 * the order details captured at construction.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.view.View;

class PayStartAltClickListener implements View.OnClickListener {
    final PayDialogHost host;
    final Context context;
    final String orderId;
    final String subject;
    final String body;
    final float amount;
    final String payType;
    final com.ixtenia.framework.pay.PayCallback callback;
    final LoginResultListener listener;
    final PayCallbackBase resultListener;

    PayStartAltClickListener(PayDialogHost host, Context context, String orderId, String subject,
                             String body, float amount, String payType, com.ixtenia.framework.pay.PayCallback callback,
                             LoginResultListener listener, PayCallbackBase resultListener) {
        this.host = host;
        this.context = context;
        this.orderId = orderId;
        this.subject = subject;
        this.body = body;
        this.amount = amount;
        this.payType = payType;
        this.callback = callback;
        this.listener = listener;
        this.resultListener = resultListener;
    }

    @Override
    public void onClick(View v) {
        // Checking for null and isShowing avoids cancelling a dialog that is absent or already
        // hidden.
        if (host.dialog != null && host.dialog.isShowing()) {
            host.dialog.cancel();
        }
        // A new launcher is created on each click; the fixed "5" goes between body and amount, and
        // the callback, login listener and result listener are passed through unchanged.
        new AltPayLauncher()
                .show(context, orderId, subject, body, "5", amount, payType, callback, listener, resultListener);
    }
}
