/*
 * Handles the cancel button of the delete confirmation by closing the account dropdown if it
 * exists and is showing. The saved accounts are left unchanged.
 */
package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

	final AccountDeleteClickListener parent;

	DeleteCancelListener(AccountDeleteClickListener accountdeleteclicklistener) {
		parent = accountdeleteclicklistener;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
		if (parent.adapter.dialog.accountPopup != null
				&& parent.adapter.dialog.accountPopup.isShowing()) {
			parent.adapter.dialog.accountPopup.dismiss();
		}
	}
}
