/*
 * Continues a payment the user confirmed despite an insufficient face value. It cancels the card
 * dialog, then starts the order query with the saved serial and password and the current
 * selectedAmount.
 */
package com.ixtenia.framework.pay;

import android.content.DialogInterface;

class ConfirmOkListener implements DialogInterface.OnClickListener {
	final ConfirmClickListener2 outer;
	final String cardSerial;
	final String cardPassword;
	ConfirmOkListener(ConfirmClickListener2 outer,String cardSerial,String cardPassword){
		this.outer=outer;
		this.cardSerial=cardSerial;
		this.cardPassword=cardPassword;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.outer.dialog.cancel();
		PaySdk.getInstance(this.outer.context).startOrderQuery(this.outer.context, this.outer.dialog, this.outer.partnerData, this.outer.channelData, this.cardSerial, this.cardPassword, CardPayDialog.selectedAmount, this.outer.notifyUrl, this.outer.attachData, this.outer.returnUrl, this.outer.amount,this.outer.callback);
	}
}
