/*
 * Cancel-button handler that closes PayDialog's stored dialog, but only when that dialog exists
 * and is still showing.
 */
package com.ixtenia.framework.pay;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final PayDialog payDialog;

	CancelClickListener(PayDialog payDialog) {
		this.payDialog = payDialog;
	}

	@Override
	public void onClick(View arg0) {
		if (null != payDialog.dialog && payDialog.dialog.isShowing()) {
			payDialog.dialog.cancel();
		}
	}
}
