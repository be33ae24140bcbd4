/*
 * Handles the pay button in the balance fragment: it dismisses the parent DialogFragment, then
 * reports the outcome. Pay type "1" reports 0 with the real amount and 5, falling back to the
 * PayView singleton when no callback was given; any other type reports 11 with amount 0, and only
 * if a callback exists.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.ixtenia.framework.pay.PayCallback;
import com.ixtenia.framework.pay.PayView;

class PayButtonListener implements View.OnClickListener {
    final Fragment fragment;
    final String payType;
    final PayCallback callback;
    final Context context;
    final String orderNo;
    final String subject;
    final float amount;
    final String extra;
    final PayLayoutBuilder owner;

    PayButtonListener(PayLayoutBuilder owner, Fragment fragment, String payType, PayCallback callback,
                      Context context, String orderNo, String subject, float amount, String extra) {
        this.owner = owner;
        this.fragment = fragment;
        this.payType = payType;
        this.callback = callback;
        this.context = context;
        this.orderNo = orderNo;
        this.subject = subject;
        this.amount = amount;
        this.extra = extra;
    }

    @Override
    public void onClick(View arg0) {
        // Throws ClassCastException if the parent fragment is not a DialogFragment; a null parent
        // is passed on to dismissDialog as is.
        DialogFragment parentFragment = (DialogFragment) fragment.getParentFragment();
        BalanceDialogFragment.dismissDialog(parentFragment);
        Log.e("pay", payType);
        if ("1".equals(payType)) {
            if (callback != null) {
                // Exceptions from either receiver in this branch are printed and swallowed, unlike
                // the other branch, where they propagate out of onClick.
                try {
                    callback.onPayResult(context, orderNo, 0, subject,
                            5, amount, extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("pay", "回调函数为空！");
                try {
                    PayView.getInstance().onPayResult(context, orderNo, 0, subject, 5,
                            amount, extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (callback != null) {
                callback.onPayResult(context, orderNo, 11, subject, 5, 0, extra);
            }
        }
    }
}
