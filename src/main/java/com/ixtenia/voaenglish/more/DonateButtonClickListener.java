/*
 * Starts the payment flow on the owning screen whenever the bound view is clicked.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class DonateButtonClickListener implements View.OnClickListener {

	final DonateAdd donateAdd;

	DonateButtonClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onClick(View v) {
		donateAdd.startPay();
	}
}
