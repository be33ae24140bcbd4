/*
 * Requests a Payeco order from the server and launches the Payeco plugin with it. The background
 * step posts encrypted order, user, amount and sync URL fields plus URL-encoded goods text,
 * storing any exception message in errorMessage. On the UI thread, Result_Code "0000" leads to
 * decrypting Result_Xml with Cipher2, starting PayecoPluginLoadingActivity and registering a
 * BankPayReceiver for the "com.wppay.bankpay.receiver" broadcast. Other codes are reported to the
 * callback with status type 1 and amount 0. onPreExecute shows progressDialog through a posted
 * runnable.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.payeco.android.plugin.PayecoPluginLoadingActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.w3c.dom.Document;

/**
 * 易联支付请求的异步任务：
 * 向服务端获取易联订单信息，并在成功后调用易联支付插件，
 * 注册 BankPayReceiver 监听支付结果。
 */
class PayecoPayTask extends AsyncTask<Void, Void, Boolean> {
	final PaySdk payManager;
	Context context;
	ProgressDialog progressDialog;
	String responseXml = "";
	String orderId = "";
	String userId = "";
	float amount = 0.f;
	String goodsName = "";
	String goodsDesc = "";
	String syncUrl = "";
	String errorMessage = "";
	PayCallback callback;

	public PayecoPayTask(PaySdk payManager, Context context,
			String orderId, String userId, float amount, String goodsName,
			String goodsDesc, String syncUrl, PayCallback callback) {
		this.payManager = payManager;
		this.context = context;
		this.orderId = orderId;
		this.userId = userId;
		this.amount = amount;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.syncUrl = syncUrl;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			String query = payManager.requestQuery;
			if (PayHelper.isEmpty(query)) {
				query = payManager.buildRequestQuery(context);
			}
			query += "&order_id=" + PayHelper.encryptUrl(orderId, "12345678");
			query += "&user_id=" + PayHelper.encryptUrl(userId, "12345678");
			query += "&amount=" + PayHelper.encryptUrl(amount + "", "12345678");
			query += "&sync_url=" + PayHelper.encryptUrl(syncUrl, "12345678");

			query += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
			query += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");
			responseXml = PaySdk.networkConfig.httpPost(PayConfig.getPayecoUrl(), query);
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		} // end try
		return false;
	}

	protected void handlePayecoResponse(Boolean reesult) {
		try {
			if (progressDialog != null)
				progressDialog.cancel();

			if (!PayHelper.isEmpty(responseXml)) {
				Document document = PayHelper
						.parseXml(responseXml);
				if (document != null
						&& (document.getElementsByTagName("Result_Code") != null)) {
					String resultCode = PayHelper
							.getNodeText(document
									.getElementsByTagName("Result_Code"));
					String resultString = PayHelper
							.getNodeText(document
									.getElementsByTagName("Result_String"));

					// The server's Goods_Name replaces the local goodsName in both the receiver
					// and the failure callback.
					String serverGoodsName = PayHelper
							.getNodeText(document
									.getElementsByTagName("Goods_Name"));

					if (!PayHelper.isEmpty(resultCode)
							&& !PayHelper.isEmpty(resultString)) {
						if ("0000".equals(resultCode)) {
							String xmlYl = PayHelper
									.getNodeText(document
											.getElementsByTagName("Result_Xml"));

							if (!PayHelper.isEmpty(resultString)) {
								Cipher2 cry = new Cipher2(
										"12345678");
								// The order of steps is decrypt, then URL-decode, then rename the
								// tag, and the plugin receives the result under the extra key
								// "upPay.Req".
								String xmlBase64 = cry.decrypt(xmlYl);
								xmlBase64 = URLDecoder.decode(xmlBase64, "UTF-8");
								// replaceAll treats the pattern as a regular expression, so the
								// dot matches any single character.
								xmlBase64 = xmlBase64.replaceAll(
										"SubmitOrder.Req", "upPay.Req");
								Intent intent = new Intent(context,
										PayecoPluginLoadingActivity.class);
								intent.putExtra("upPay.Req", xmlBase64);
								context.startActivity(intent);

								IntentFilter intentFilter = new IntentFilter();
								intentFilter
										.addAction("com.wppay.bankpay.receiver");
								// The receiver holds the order, amount, goods text, user and
								// payTypeOrder it needs to report the bank payment result through
								// callback.
								BankPayReceiver payReceiver = new BankPayReceiver(
										payManager,
										orderId,
										callback, amount, serverGoodsName, goodsDesc,
										userId, PaySdk.payTypeOrder);
								context.registerReceiver(payReceiver,
										intentFilter);
							}
						} else {
							if (callback != null) {
								// A non-numeric code makes parseInt throw, and the catch then
								// shows the connection failure dialog.
								callback.onPayResult(context, orderId, Integer.parseInt(resultCode), resultString, 1, 0.f,
										serverGoodsName);
							}
						}
					}
				}
			} else {
				// An empty reply, including one left empty after a background exception, shows the
				// connection failure dialog.
				PayHelper.showDialog(context, "\u63d0\u793a",
						"\u8fde\u63a5\u652f\u4ed8\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002",
						android.R.drawable.ic_dialog_info);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (progressDialog != null)
				progressDialog.cancel();
			PayHelper.showDialog(context, "\u63d0\u793a",
					"\u8fde\u63a5\u652f\u4ed8\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", android.R.drawable.ic_dialog_info);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handlePayecoResponse(result);
	}

	@Override
	protected void onPreExecute() {
		payManager.handler
				.post(new ShowPayecoProgressRunnable(this));
		super.onPreExecute();
	}

}
