/*
 * Handles the back key on the pay dialog by showing the confirm-to-quit dialog instead of closing
 * the pay dialog.
 */
package com.ixtenia.framework.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 支付框按返回键时先确认是否放弃
 */
class BackKeyListener2 implements DialogInterface.OnKeyListener {
	final PaySdk paySdk;
	final AlertDialog backKeyDialog;
	final Context context;

	BackKeyListener2(PaySdk paySdk, AlertDialog backKeyDialog, Context context) {
		this.paySdk = paySdk;
		this.backKeyDialog = backKeyDialog;
		this.context = context;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Acting only on key-up shows the confirm dialog once per press. Returning true consumes
		// the key, so the dialog's own back handling does not close it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			backKeyDialog.show();
			return true;
		}
		return false;
	}
}
