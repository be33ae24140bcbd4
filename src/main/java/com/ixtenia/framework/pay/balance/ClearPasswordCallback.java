/*
 * Empties the login dialog's password field, wired as the callback given to the account input when
 * the login view is built.
 */
package com.ixtenia.framework.pay.balance;

class ClearPasswordCallback implements DialogCallback {

	final LoginDialogBuilder dialog;

	ClearPasswordCallback(LoginDialogBuilder paydialog) {
		dialog = paydialog;
	}

	@Override
    public void onCallback() {
		dialog.passwordEdit.setText("");
	}
}
