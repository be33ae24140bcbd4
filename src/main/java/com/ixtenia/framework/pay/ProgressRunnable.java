/*
 * Builds and shows a progress dialog with the PayResultTask's context, then stores it on that task
 * so its onPostExecute can cancel it.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;

class ProgressRunnable implements Runnable {
	@Override
	public void run()
    {
        task.progressDialog = new ProgressDialog(task.context);
        task.progressDialog.setMessage("");
        task.progressDialog.show();
    }

    ProgressRunnable(PayResultTask payResultTask)
    {
        task = payResultTask;
    }

    final PayResultTask task;
}
