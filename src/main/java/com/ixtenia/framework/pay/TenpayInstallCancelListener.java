/*
 * Cancel listener passed when PayManager2 asks for the Tenpay service install; cancelling does
 * nothing.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

class TenpayInstallCancelListener implements DialogInterface.OnCancelListener {
	final PayManager2 owner;

	TenpayInstallCancelListener(PayManager2 owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
