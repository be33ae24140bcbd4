/*
 * Shows a non-cancelable submit dialog for a CardPayTask, which handleCardPayResponse either
 * cancels or passes on to startPrepay.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class ShowSubmitProgressRunnable implements Runnable {
	final CardPayTask task;

	ShowSubmitProgressRunnable(CardPayTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.progressDialog = new ProgressDialog(task.context);
		task.progressDialog.setMessage("\u6b63\u5728\u63d0\u4ea4\u8ba2\u5355\uff0c\u8bf7\u7a0d\u5019...");
		task.progressDialog.setCancelable(false);
		task.progressDialog.show();
	}
}
