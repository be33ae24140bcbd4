/*
 * Toggles the saved-account dropdown under the username field, or shows a short toast saying there
 * are no accounts when the store holds none. The popup is built lazily on first use and reused
 * afterward, until a delete leaves no accounts and clears it.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

class AccountDropdownCallback implements DialogCallback {

	final LoginDialogBuilder dialog;
	final Context context;

	AccountDropdownCallback(LoginDialogBuilder paydialog, Context context1) {
		dialog = paydialog;
		context = context1;
	}

	@Override
    public void onCallback() {
		List list = new AccountStore(context)
				.getUsernames(new AccountStore(context).loadAccounts());
		// A popup built earlier is only toggled. When the store is empty the code falls through to
		// the toast even if a popup object still exists.
		if (dialog.accountPopup != null && list.size() > 0) {
			if (!dialog.accountPopup.isShowing()) {
				dialog.accountPopup.showAsDropDown(dialog.usernameEdit);
			} else {
				dialog.accountPopup.dismiss();
			}
		} else if (list.size() > 0) {
			// A freshly built popup is never showing, so the check below always opens it on this
			// path.
			dialog.showAccountPopup(context, list, dialog.usernameEdit,
					dialog.passwordEdit);
			if (!dialog.accountPopup.isShowing()) {
				dialog.accountPopup.showAsDropDown(dialog.usernameEdit);
			} else {
				dialog.accountPopup.dismiss();
			}
		} else {
			Toast.makeText(context, "您好，暂时没有用户供您选择", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
