/*
 * A second click target that, like the donate button, starts payment through startPay.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class DonateSecondClickListener implements View.OnClickListener {

	final DonateAdd donateAdd;

	DonateSecondClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onClick(View v) {
		donateAdd.startPay();
	}
}
