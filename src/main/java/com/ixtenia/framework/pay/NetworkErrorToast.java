/*
 * Shows a long network-error toast on the task's context; RechargeTask runs it on the UI thread
 * when no session token exists.
 */
package com.ixtenia.framework.pay;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final RechargeTask task;

    NetworkErrorToast(RechargeTask rechargetask) {
        task = rechargetask;
    }

    @Override
    public void run() {
        Toast.makeText(task.context, "网络异常！请您尝试重新进入支付系统或稍后支付！",
                Toast.LENGTH_LONG).show();
    }
}
