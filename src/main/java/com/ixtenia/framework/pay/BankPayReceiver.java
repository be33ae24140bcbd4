/*
 * Receives the bank-card plugin's result broadcast, then either starts the server-side prepay
 * check or reports the order as unpaid. All order details are captured at construction, so the
 * request can be rebuilt when the broadcast arrives.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收银行卡插件的支付结果。插件报成功时再向服务器查询订单，其余都算未支付。
 */
public class BankPayReceiver extends BroadcastReceiver {
	final PaySdk paySdk;
	final String orderId;
	final PayCallback callback;
	final float amount;
	final String goodsName;
	final String goodsDesc;
	final String userId;
	final String payTypes;

	public BankPayReceiver(PaySdk paySdk, String orderId, PayCallback callback, float amount, String goodsName,
			String goodsDesc, String userId, String payTypes) {
		this.paySdk = paySdk;
		this.orderId = orderId;
		this.callback = callback;
		this.amount = amount;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.userId = userId;
		this.payTypes = payTypes;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// Unregistering first keeps a later broadcast from running this again. The exception
			// is swallowed when the receiver is already removed.
			context.unregisterReceiver(this);
		} catch (Exception e) {
		}
		String response = intent.getStringExtra("upPay.Rsp");
		// Only a response containing respCode 0000 counts. A missing extra or any other code
		// reports result 12 with channel 1 and amount 0.
		if (response != null && response.contains("<respCode>0000</respCode>")) {
			paySdk.startPrepay(context, amount, orderId, "", userId, "", "", new ProgressDialog(context), callback);
		} else if (callback != null) {
			callback.onPayResult(context, orderId, 12, "未支付", 1, 0, goodsName);
		}
	}
}
