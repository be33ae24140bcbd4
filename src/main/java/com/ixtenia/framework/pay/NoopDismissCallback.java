/*
 * Dialog callback whose onCallback does nothing; PayDialog hands it to the title view builder.
 */
package com.ixtenia.framework.pay;

import com.ixtenia.framework.pay.balance.DialogCallback;

class NoopDismissCallback implements DialogCallback {

	final PayDialog payDialog;

	NoopDismissCallback(final PayDialog payDialog) {
		this.payDialog = payDialog;
	}

	@Override
	public void onCallback() {
	}
}
