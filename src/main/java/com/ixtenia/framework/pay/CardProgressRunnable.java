/*
 * Creates and shows the "正在充值..." progress dialog for a CardPayTask2, storing it in the task's
 * progressDialog so showResult can cancel it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class CardProgressRunnable implements Runnable {
	final CardPayTask2 task;

	/**
	 * 查单进度条
	 * 
	 * @param task
	 *            查单任务
	 */
	CardProgressRunnable(CardPayTask2 task) {
		this.task=task;
	}

	@Override
	public void run() {
		task.progressDialog = new ProgressDialog(task.context);
		task.progressDialog.setMessage("正在充值...");
		task.progressDialog.show();
	}
}
