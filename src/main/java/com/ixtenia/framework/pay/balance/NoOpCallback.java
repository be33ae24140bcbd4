/*
 * Does nothing when called, and is passed where the title view needs a callback.
 */
package com.ixtenia.framework.pay.balance;

class NoOpCallback implements DialogCallback {

	final LoginDialogBuilder dialog;

	NoOpCallback(LoginDialogBuilder paydialog) {
		dialog = paydialog;
	}

	@Override
    public void onCallback() {
	}
}
