/*
 * Cancel listener for the five-extra startPay install path; its onCancel is empty, so cancelling
 * has no effect.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

class TenpayServiceCancelListener implements DialogInterface.OnCancelListener {
	final PayManager2 owner;

	TenpayServiceCancelListener(PayManager2 owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
