/*
 * Button handler that closes the host's dialog if it is showing, then reports a pay result to the
 * PayCallback using the order values captured at construction.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.view.View;

class PayButtonClickListener implements View.OnClickListener {

    final PayDialogHost host;
    final String payType;
    final com.ixtenia.framework.pay.PayCallback callback;
    final Context context;
    final String orderId;
    final String subject;
    final float amount;

    final String payTag;
    final String resultMessage;

    PayButtonClickListener(PayDialogHost host, String payType, com.ixtenia.framework.pay.PayCallback callback,
                           Context context, String orderId, String subject, float amount,
                           String payTag, String resultMessage) {
        this.host = host;
        this.payType = payType;
        this.callback = callback;
        this.context = context;
        this.orderId = orderId;
        this.subject = subject;
        this.amount = amount;
        this.payTag = payTag;
        this.resultMessage = resultMessage;
    }

    @Override
    public void onClick(View v) {
        if (host.dialog != null && host.dialog.isShowing()) {
            host.dialog.cancel();
        }

        // A payType of "1" reports code 0 with the full amount; any other value reports code 12
        // with amount 0. Both pass 3 as the result code and payTag as the message.
        if ("1".equals(payType)) {
            if (callback != null) {
                callback.onPayResult(context, orderId, 0, subject, 3, amount, payTag);
            }
        } else {
            if (callback != null) {
                callback.onPayResult(context, orderId, 12, subject, 3, 0, payTag);
                // resultMessage must be non-null on this path; when it equals this literal,
                // PayLoginHelper refreshes the pay state. When callback is null, nothing is
                // reported or refreshed.
                if (resultMessage.equals("支付失败")) {
                    PayLoginHelper.getInstance(context).refreshPay(context);
                }
            }
        }
    }
}
