/*
 * Sends the encrypted order id and pay type, together with the device query, to the order-status
 * URL on a background thread. The reply is not read. On completion the SDK is marked ready.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 支付成功后向服务器确认订单，结果只写日志
 */
class OrderRequestTask extends AsyncTask<Void, Void, String> {
	final PaySdk paySdk;
	final Context context;
	final String orderId;
	final int type;

	OrderRequestTask(PaySdk paySdk, Context context, String orderId, int type) {
		this.paySdk = paySdk;
		this.context = context;
		this.orderId = orderId;
		this.type = type;
	}

	@Override
	protected String doInBackground(Void... params) {
		String query = paySdk.buildRequestQuery(context);
		// The pay type is turned into text before encryption, so type 3 is sent as the encrypted
		// form of "3".
		query += "&order_id=" + PayUtils.encryptUrl(orderId, "12345678");
		query += "&pay_type=" + PayUtils.encryptUrl(type + "", "12345678");
		return PaySdk.networkConfig.sendRequest(PayConfig.getOrderStatusUrl(), query);
	}

	@Override
	protected void onPostExecute(String result) {
		// This runs on the UI thread whatever the reply, even null, so a failed request still sets
		// ready.
		paySdk.ready = true;
	}
}
