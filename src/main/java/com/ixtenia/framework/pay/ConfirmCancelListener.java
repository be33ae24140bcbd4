/*
 * Dismisses the insufficient-face-value warning and leaves the card form open, so the user can
 * change the face value or card.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
	final ConfirmClickListener2 outer;
	ConfirmCancelListener(ConfirmClickListener2 outer){
		this.outer=outer;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
