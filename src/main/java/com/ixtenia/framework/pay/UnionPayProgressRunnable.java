/*
 * Shows a progress dialog for a UnionPayOrderTask and stores it in the task, whose onPostExecute
 * cancels it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class UnionPayProgressRunnable implements Runnable {
    final UnionPayOrderTask task;

    UnionPayProgressRunnable(UnionPayOrderTask task) {
        this.task = task;
    }

    public void run() {
        this.task.progressDialog = new ProgressDialog(this.task.context);
        this.task.progressDialog.setMessage("正在连接支付服务...");
        this.task.progressDialog.show();
    }
}
