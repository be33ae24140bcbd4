/*
 * Receives a payment result: order number, status, message, type, amount and extra.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;

public interface OnPayListener {
    public void onPay(Context context, String orderNo, int status, String msg, int type, float amount, String extra);
}
