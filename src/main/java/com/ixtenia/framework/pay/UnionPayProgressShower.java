/*
 * Creates and shows a progress dialog with a connecting message and stores it in
 * task.progressDialog for UnionPayTask.handleResult to cancel.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class UnionPayProgressShower implements Runnable {
    final UnionPayTask task;

    UnionPayProgressShower(UnionPayTask unionpaytask) {
        task = unionpaytask;
    }

    @Override
    public void run() {
        task.progressDialog = new ProgressDialog(task.context);
        task.progressDialog.setMessage("正在连接充值服务...");
        task.progressDialog.show();
    }
}
