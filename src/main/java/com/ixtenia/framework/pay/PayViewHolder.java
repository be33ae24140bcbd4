/*
 * PayMarker that only keeps a PayView reference, with no methods.
 */
package com.ixtenia.framework.pay;

import com.ixtenia.framework.pay.balance.PayMarker;

class PayViewHolder implements PayMarker {
	final PayView payView;

	PayViewHolder(PayView payView) {
		this.payView = payView;
	}

}
