/*
 * Creates and shows a progress dialog with a connecting message and stores it in
 * task.progressDialog; unlike RechargeProgressShower it leaves the dialog cancelable.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class TenpayProgressShower implements Runnable {
    final TenpayTask task;

    TenpayProgressShower(TenpayTask tenpaytask) {
        task = tenpaytask;
    }

    @Override
    public void run() {
        task.progressDialog = new ProgressDialog(task.context);
        task.progressDialog.setMessage("正在连接充值服务...");
        task.progressDialog.show();
    }
}
