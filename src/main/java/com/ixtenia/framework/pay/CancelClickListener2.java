/*
 * Dismisses only the confirm-to-quit dialog and leaves the pay dialog underneath open.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

/**
 * 取消放弃，回到支付框
 */
class CancelClickListener2 implements DialogInterface.OnClickListener {
	final PaySdk paySdk;

	CancelClickListener2(PaySdk paySdk) {
		this.paySdk = paySdk;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
