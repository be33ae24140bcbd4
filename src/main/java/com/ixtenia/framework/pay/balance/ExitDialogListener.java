/*
 * Handles a dialog button by finishing the activity that the PayClickListener's provider returns.
 */
package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final PayClickListener loginPage;

	ExitDialogListener(PayClickListener loginpage) {
		loginPage = loginpage;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		loginPage.provider.getActivity().finish();
	}
}
