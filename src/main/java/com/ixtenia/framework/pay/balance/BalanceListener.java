/*
 * Handles a finished payment by building a new result page from the outcome and the static
 * PayCallback, refreshing the adapter, and moving the pager to page 3.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;

class BalanceListener implements OnPayListener {

    final BalanceDialogFragment fragment;


    BalanceListener(BalanceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPay(Context context, String orderId, int code, String subject, int payResultCode,
                      float amount, String msg) {
        // Codes are passed as strings (code 0 becomes "0"); adapter and viewPager must already be
        // set by onCreateView, or this throws.
        BalanceDialogFragment.resultPage = PayFragment
                .newInstance(context, orderId, "" + code, subject, "" + payResultCode,
                        amount, msg, BalanceDialogFragment.callback);
        BalanceDialogFragment.adapter.notifyDataSetChanged();
        //SHOW
        BalanceDialogFragment.viewPager.showPage(3, true);

    }
}
