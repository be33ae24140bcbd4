/*
 * Creates and shows a non-cancelable progress dialog with a recharging message, storing it in
 * task.progressDialog so handleResult can cancel it or hand it on.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class RechargeProgressShower implements Runnable {
    final RechargeTask task;

    RechargeProgressShower(RechargeTask rechargetask) {
        task = rechargetask;
    }

    @Override
    public void run() {
        task.progressDialog = new ProgressDialog(task.context);
        task.progressDialog.setMessage("正在充值，请稍候...");
        task.progressDialog.setCancelable(false);
        task.progressDialog.show();
    }
}
