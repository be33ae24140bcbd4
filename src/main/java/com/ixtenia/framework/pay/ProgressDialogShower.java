/*
 * A runnable posted by PayTask2.onPreExecute that creates the task's progress dialog as a system
 * alert window, shows it, and stores it in the task's progressDialog field so onPostExecute can
 * cancel it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.view.WindowManager;

class ProgressDialogShower implements Runnable {
	
	final PayTask2 task;
	
	ProgressDialogShower(PayTask2 task) {
		this.task = task;
	}
	
	 /**
     * 说明：显示支付进度对话框
     * 
     * @see java.lang.Runnable#run()
     */
	@Override
	public void run() {
		task.progressDialog = new ProgressDialog(task.context);
		task.progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		task.progressDialog.setMessage("正在充值...");
		task.progressDialog.show();
	}
}
