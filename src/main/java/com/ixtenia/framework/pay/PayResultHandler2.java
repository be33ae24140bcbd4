/*
 * Handles Tenpay result messages for a PayManager2. For what 100 it parses msg.obj as JSON with
 * statusCode, info and result. On status "0" it reports success to the PayCallback or starts a
 * CardPayTask2 for the PayNotifier. Otherwise it forwards the numeric status and info to whichever
 * listeners are set. Other codes are ignored, and exceptions are printed, not thrown.
 */
package com.ixtenia.framework.pay;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultHandler2 extends Handler {
	final PayManager2 owner;

	PayResultHandler2(PayManager2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			/* 步骤6：返回支付结果 */
			case 100: {
				/* 步骤6.1：支付完成，检查返回信息： */
				String payInfo = (String) msg.obj;

				/* 步骤6.2：解析JSON格式返回信息 */
				String statusCode = null;
				String info = null;
				String result = null;
				// A missing key stops parsing at that key, so it and the fields after it stay
				// null.
				try {
					JSONObject jsonObject = new JSONObject(payInfo);

					if (jsonObject != null) {
						statusCode = jsonObject.getString("statusCode");
						info = jsonObject.getString("info");
						result = jsonObject.getString("result");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				String pay_result = "statusCode = " + statusCode + ", info = " + info + ", result = " + result;

				/* 步骤6.3：检查支付返回信息 */
				if (!PayUtils.isEmpty(statusCode) && "0".equals(statusCode)) {
					// 此分支表示接口调用成功

					// 获取支付结果回调实例
					if (owner.paymentListener != null) {
						owner.paymentListener.onPayResult(owner.context, owner.outTradeNo, 0, "支付成功", 4, owner.amount, owner.body);
					} else if (owner.callback != null) {
						new CardPayTask2(owner, owner.context, owner.callback, owner.extra5, owner.outTradeNo).execute();
					}
				} else {
					// 此分支表示接口调用失败
					int statusCode1 = -1;
					try {
						statusCode1 = Integer.parseInt(statusCode);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

					// 获取支付结果回调实例
					if (owner.paymentListener != null) {
						owner.paymentListener.onPayResult(owner.context, owner.outTradeNo, statusCode1, info, 4, owner.amount, owner.body);
					}
					if (owner.callback != null) {
						// This path reports balance and error description as "0" and pay type 5,
						// while the PayCallback calls pass 4.
						owner.callback.onPayResult(owner.context, statusCode1, info, "0", "0", owner.outTradeNo, 5);
					}
				}
				break;
			}
			default: {
				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
