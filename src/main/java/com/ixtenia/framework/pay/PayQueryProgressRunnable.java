/*
 * Creates, shows and stores a non-cancelable progress dialog in the PayQueryTask's progressDialog
 * field, where that task's onPostExecute later cancels it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class PayQueryProgressRunnable implements Runnable {
    final PayQueryTask task;

    PayQueryProgressRunnable(PayQueryTask task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog = new ProgressDialog(this.task.context);
        this.task.progressDialog.setMessage("正在支付...");
        this.task.progressDialog.setCancelable(false);
        this.task.progressDialog.show();
    }
}
