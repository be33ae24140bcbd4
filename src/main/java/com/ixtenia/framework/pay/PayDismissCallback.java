/*
 * Dialog callback that cancels PayDialog's stored dialog if it exists and is showing;
 * showPayDialog passes it to DialogBuilder.showDialog.
 */
package com.ixtenia.framework.pay;

import com.ixtenia.framework.pay.balance.DialogCallback;

class PayDismissCallback implements DialogCallback{
	final PayDialog payDialog;

	PayDismissCallback(
			final PayDialog payDialog) {
		this.payDialog = payDialog;
	}

	@Override
	public void onCallback() {
	   if(null != payDialog.dialog && payDialog.dialog.isShowing() ){
		   payDialog.dialog.cancel();
	   }
	}
}
