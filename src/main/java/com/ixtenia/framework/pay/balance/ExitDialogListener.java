package com.ixtenia.framework.pay.balance;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final LoginPage loginPage;

	ExitDialogListener(LoginPage loginpage) {
		loginPage = loginpage;
	}

	/**
	 * Finishes the fragment's host activity whichever dialog button was pressed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		loginPage.fragment.getActivity().finish();
	}
}
