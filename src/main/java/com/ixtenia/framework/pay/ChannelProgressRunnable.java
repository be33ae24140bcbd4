/*
 * Creates the "正在充值..." progress dialog for a ChannelPayTask and stores it in the task's
 * progressDialog, so showResult can cancel it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class ChannelProgressRunnable implements Runnable {
	final ChannelPayTask task;
	/**
	 * 查单进度条
	 * @param task 查单任务
	 */
	ChannelProgressRunnable(ChannelPayTask task){
		this.task=task;
	}
	
	@Override
	public void run() {	
	    this.task.progressDialog=new ProgressDialog(this.task.context);
	    this.task.progressDialog.setMessage("正在充值...");
	    this.task.progressDialog.show();						
	}
}
