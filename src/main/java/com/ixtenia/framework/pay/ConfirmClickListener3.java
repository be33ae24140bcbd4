/*
 * Closes the confirm dialog and then the pay dialog it was shown over, abandoning the payment.
 */
package com.ixtenia.framework.pay;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 确定放弃，关闭支付框
 */
class ConfirmClickListener3 implements DialogInterface.OnClickListener {
	final PaySdk paySdk;
	final Dialog payDialog;

	ConfirmClickListener3(PaySdk paySdk, Dialog payDialog) {
		this.paySdk = paySdk;
		this.payDialog = payDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		payDialog.dismiss();
	}
}
