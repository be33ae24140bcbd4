/*
 * View click handler that wraps the held PayView in a PayUtils and dials a fixed hotline number on
 * each click.
 */
package com.ixtenia.framework.pay;

import android.view.View;

class HotlineClickListener implements View.OnClickListener {
	final PayView payView;

	HotlineClickListener(PayView payView) {
		this.payView = payView;
	}

	@Override
	public void onClick(View v) {
		PayUtils payUtils = new PayUtils(this.payView);
		payUtils.dial("4000000000");
	}
}
