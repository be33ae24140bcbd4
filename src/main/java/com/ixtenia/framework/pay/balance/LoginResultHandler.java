/*
 * Routes a login outcome to the pager. Success rebuilds the payment page with the new session and
 * balance and shows it, failure returns to page 1, and cancel only logs; any other status is
 * ignored.
 */
package com.ixtenia.framework.pay.balance;

import android.util.Log;

import com.ixtenia.framework.pay.PayView;
import com.ixtenia.framework.pay.PayHelper;

public class LoginResultHandler implements LoginResultListener {
    @Override
    public void onResult(int status, String session_id, String balance) {

        // An empty balance becomes "0". An unparsable balance such as "abc" is logged and leaves f
        // at 0, but the raw string is still forwarded to PayView below.
        if (status == 0) {  // 登录成功
            Log.i("regist", "=======登录成功=======");
            float f = 0;
            if (PayHelper.isEmpty(balance)) {
                balance = "0";
            }
            try {
                f = Float.parseFloat(balance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BalanceDialogFragment.paymentFragment = DefaultPayListenerProvider.newInstance(
                    BalanceDialogFragment.partnerId, BalanceDialogFragment.orderId, BalanceDialogFragment.amount,
                    BalanceDialogFragment.sessionId, BalanceDialogFragment.payType, BalanceDialogFragment.subject,
                    BalanceDialogFragment.listener, BalanceDialogFragment.viewPager, session_id, f
            );
            BalanceDialogFragment.adapter.notifyDataSetChanged();
            BalanceDialogFragment.viewPager.showPage(2, true);

            // PayView's login listener receives the balance string after any empty-to-"0"
            // substitution, not the parsed float.
            PayView.getLoginListener().onResult(status, session_id, balance);

        } else if (status == 1) { // 登录失败
            Log.i("regist", "=======登录失败=======");
            BalanceDialogFragment.viewPager.showPage(1, true);
        } else if (status == 2) {// 取消登录
            Log.i("regist", "=======取消登录=======");
        }
    }
}
