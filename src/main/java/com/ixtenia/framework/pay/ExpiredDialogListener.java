/*
 * Button listener for PayItemClickListener's order-expired alert; pressing the button finishes the
 * PayView that the click listener holds.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

class ExpiredDialogListener implements DialogInterface.OnClickListener {
	final PayItemClickListener clickListener;

	ExpiredDialogListener(PayItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clickListener.payView.finish();
	}
}
