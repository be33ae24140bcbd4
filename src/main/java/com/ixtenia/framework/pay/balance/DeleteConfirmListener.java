/*
 * Deletes the confirmed account and then rebuilds the login fields and dropdown from what the
 * store still holds. The store is read again after the removal, so the second half always sees the
 * updated list. When nothing remains, the popup is set to null so the next dropdown tap builds a
 * new one.
 */
package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final AccountDeleteClickListener parent;

	DeleteConfirmListener(AccountDeleteClickListener accountdeleteclicklistener) {
		parent = accountdeleteclicklistener;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
		List list1 = (new AccountStore(
				parent.adapter.context)).getUsernames(
				(new AccountStore(
						parent.adapter.context)).loadAccounts());
		// Removal runs only when the store holds at least one account; the name comes from the
		// adapter's list at the row position.
		if (list1.size() > 0) {
			(new AccountStore(
					parent.adapter.context))
					.removeAccount((String) parent.adapter.accounts
							.get(parent.position));
			SharedPreferences sharedpreferences = parent.adapter.context
					.getSharedPreferences("com.wanpu.login", 0);
			String s = sharedpreferences.getString("last_login_username", "");
			// Deleting the account saved as the last login also blanks the saved username and
			// password, so they are not used again.
			if (((String) parent.adapter.accounts.get(parent.position))
					.equals(s)) {
				SharedPreferences.Editor editor = sharedpreferences
						.edit();
				editor.putString("last_login_username", "");
				editor.putString("last_login_password", "");
				editor.commit();
			}
			parent.adapter.dialog.accountPopup.dismiss();
		}
		// The store is read again here, so this test sees the list after the removal above.
		if ((list1 = (new AccountStore(
				parent.adapter.context)).getUsernames(((new AccountStore(
				parent.adapter.context)).loadAccounts()))).size() <= 0) {
			parent.adapter.usernameEdit.setText("");
			parent.adapter.passwordEdit.setText("");
			parent.adapter.dialog.accountPopup.dismiss();
			parent.adapter.dialog.accountPopup = null;
		} else {
			// The fields are refilled with the last name in the store; for example, with three
			// accounts left, list1 has size 3 and index 2 is used.
			parent.adapter.usernameEdit.setText((String) list1.get(list1
					.size() - 1));
			parent.adapter.passwordEdit
					.setText((new AccountStore(
							parent.adapter.context))
							.getPassword((String) list1.get(list1.size() - 1)));
			// A new popup is built from the updated list and opened at once under the username
			// field.
			parent.adapter.dialog.showAccountPopup(
					parent.adapter.context, list1, parent.adapter.dialog.usernameEdit,
					parent.adapter.dialog.passwordEdit);
			parent.adapter.dialog.accountPopup.showAsDropDown(parent.adapter.dialog.usernameEdit);
		}
	}
}
