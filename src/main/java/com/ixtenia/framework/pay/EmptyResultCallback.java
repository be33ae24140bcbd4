/*
 * Payment-result callback for a PayView whose onPaymentResult ignores every argument, so results
 * routed here have no effect.
 */
package com.ixtenia.framework.pay;

import com.ixtenia.framework.pay.balance.PayCallbackBase;

class EmptyResultCallback implements PayCallbackBase {
	final PayView payView;

	EmptyResultCallback(PayView payView) {
		this.payView = payView;
	}

	@Override
	public void onPaymentResult(String sessionToken, String K, String V) {
	}
}
