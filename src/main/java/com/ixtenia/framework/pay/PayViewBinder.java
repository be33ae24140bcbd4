/*
 * PayMarker that holds a PayView reference and defines no methods.
 */
package com.ixtenia.framework.pay;

import com.ixtenia.framework.pay.balance.PayMarker;

class PayViewBinder implements PayMarker {
	final PayView payView;

	PayViewBinder(PayView payView) {
		this.payView = payView;
	}
}
