/*
 * Callback for a pay result, carrying the context, result codes, order id, subject, tip and
 * transaction type.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;

public interface PayNotifier {
    void onPayResult(Context context, int resultCode, String orderId, String subject, String tip,
                     String txn_type, int payResultCode);
}
