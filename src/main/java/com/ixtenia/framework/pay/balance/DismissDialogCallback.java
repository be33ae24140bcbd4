/*
 * Cancels the host's dialog when it exists and is showing, and otherwise does nothing.
 */
package com.ixtenia.framework.pay.balance;

class DismissDialogCallback implements DialogCallback {

	final PayDialogHost host;

	DismissDialogCallback(PayDialogHost paydialoghost) {
		host = paydialoghost;
	}

	@Override
    public void onCallback() {
		if (host.dialog != null && host.dialog.isShowing()) {
			host.dialog.cancel();
			return;
		}
	}
}
