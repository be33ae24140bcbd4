/*
 * Creates and shows the Payeco progress dialog and stores it in task.progressDialog, where
 * handlePayecoResponse cancels it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class ShowPayecoProgressRunnable implements Runnable {
	final PayecoPayTask task;

	ShowPayecoProgressRunnable(PayecoPayTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.progressDialog = new ProgressDialog(task.context);
		task.progressDialog.setMessage("\u6b63\u5728\u8fde\u63a5\u652f\u4ed8\u670d\u52a1...");
		task.progressDialog.show();
	}
}
