package com.ixtenia.framework.pay;

import com.ixtenia.framework.pay.balance.PayListener;

class PayViewHolder implements PayListener {
	final PayView payView;

	PayViewHolder(PayView payView) {
		this.payView = payView;
	}

}
