/*
 * Fills the login fields from the tapped account row and closes the dropdown. The password is
 * looked up in the account store by the row's name.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;

class AccountItemClickListener implements View.OnClickListener {

	final AccountListAdapter adapter;
	final int position;

	AccountItemClickListener(AccountListAdapter accountlistadapter, int i) {
		adapter = accountlistadapter;
		position = i;
	}

	@Override
    public void onClick(View v) {
		adapter.usernameEdit.setText((String) adapter.accounts.get(position));
		adapter.passwordEdit.setText(new AccountStore(
				adapter.context).getPassword((String) adapter.accounts.get(position)));
		adapter.dialog.accountPopup.dismiss();
	}
}
