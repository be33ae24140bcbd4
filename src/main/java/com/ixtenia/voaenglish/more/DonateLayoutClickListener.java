/*
 * Closes the donation screen through its exitActivity method when the bound view is clicked.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class DonateLayoutClickListener implements View.OnClickListener {

	final DonateAdd donateAdd;

	DonateLayoutClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onClick(View v) {
		donateAdd.exitActivity();
	}

}
