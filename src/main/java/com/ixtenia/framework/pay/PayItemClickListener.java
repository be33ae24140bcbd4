/*
 * Click handler for one payment row. If PayView has no order id, it shows an order-expired alert
 * whose button finishes the PayView. Otherwise it calls payView.pay with the view's order fields,
 * the static appId, its position and list.
 */
package com.ixtenia.framework.pay;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

class PayItemClickListener implements View.OnClickListener {
	final PayView payView;
	int position;
	List items;

	PayItemClickListener(PayView payView, int position, List items) {
		this.payView = payView;
		this.position = position;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		if (PayUtils.isEmpty(payView.orderId)) {
			// The alert uses payView as its context, so it belongs to that activity.
			new AlertDialog.Builder(payView).setTitle("提示").setMessage("订单已超时，请返回重试").setPositiveButton("确定", new ExpiredDialogListener(this)).create().show();
		} else {
			// Positions 0 to 5 all make the same call and differ only in the position passed; any
			// other position does nothing.
			switch (position) {
			case 0:
				payView.pay(payView, payView.orderId, payView.subject, payView.body, payView.amount, payView.attach, payView.extra, PayView.appId, position,items);
				break;
			case 1:
				payView.pay(payView, payView.orderId, payView.subject, payView.body, payView.amount, payView.attach, payView.extra, PayView.appId, position,items);
				break;
			case 2:
				payView.pay(payView, payView.orderId, payView.subject, payView.body, payView.amount, payView.attach, payView.extra, PayView.appId, position,items);
				break;
			case 3:
				payView.pay(payView, payView.orderId, payView.subject, payView.body, payView.amount, payView.attach, payView.extra, PayView.appId, position,items);
				break;
			case 4:
				payView.pay(payView, payView.orderId, payView.subject, payView.body, payView.amount, payView.attach, payView.extra, PayView.appId, position,items);
				break;
			case 5:
				payView.pay(payView, payView.orderId, payView.subject, payView.body, payView.amount, payView.attach, payView.extra, PayView.appId, position,items);
				break;
			default:
				break;
			}
		}
	}
}
