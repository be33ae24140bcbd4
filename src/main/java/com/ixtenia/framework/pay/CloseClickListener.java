/*
 * Click listener that finishes the owning PayView activity when its view is tapped.
 */
package com.ixtenia.framework.pay;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final PayView payView;

	CloseClickListener(PayView payView) {
		this.payView = payView;
	}

	@Override
	public void onClick(View v) {
		payView.finish();
	}
}
