/*
 * Fetches partner payment configuration and then starts the payment. The background step generates
 * a new out_trade_no, appends encrypted order fields and posts them to the partner config URL. On
 * the UI thread each non-empty Partner, Seller, Rsa_private, Rsa_alipay_public and Notice_Url
 * value is decrypted into a static PaySdk cache field. When Pay_Flag is "true", a PaymentRequest
 * is issued with both the partner order number and the generated trade number. Otherwise
 * Check_Message is toasted, or a busy dialog is shown.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.net.URLEncoder;

import org.w3c.dom.Document;

/**
 * 拉取合作商支付信息的异步任务：
 * 连接服务器并获取合作商的支付配置（Partner、Seller、RSA密钥、回调URL），
 * 并根据响应发起支付请求。
 */
class PartnerConfigTask extends AsyncTask<Void, Void, Boolean> {
	final PaySdk payManager;
	Context context;
	ProgressDialog progressDialog;
	String responseXml = "";
	String cpOrderNo = "";
	String userId = "";
	float price = 0.f;
	String goodsName = "";
	String goodsDesc = "";
	String syncUrl = "";
	PayCallback callback;
	String outTradeNo = "";

	public PartnerConfigTask(PaySdk payManager, Context context,
			String cpOrderNo, String userId, float price, String goodsName,
			String goodsDesc, String syncUrl, PayCallback callback) {
		this.payManager = payManager;
		this.context = context;
		this.cpOrderNo = cpOrderNo;
		this.userId = userId;
		this.price = price;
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

			// outTradeNo is kept in a field because handlePayInfo later passes it to
			// PaymentRequest as the SDK's own order number.
			outTradeNo = PayHelper
					.generateNonce();
			query += "&out_trade_no=" + PayHelper.encryptUrl(outTradeNo, "12345678");

			query += "&cp_order_no=" + PayHelper.encryptUrl(cpOrderNo, "12345678");

			query += "&user_id=" + PayHelper.encryptUrl(userId, "12345678");

			query += "&price=" + PayHelper.encryptUrl(price + "", "12345678");

			query += "&sync_url=" + PayHelper.encryptUrl(syncUrl, "12345678");
			// Logs the encrypted trade and order numbers at error level under the tag "response".
			Log.e("response", "result : &out_trade_no="
					+ PayHelper.encryptUrl(outTradeNo, "12345678")
					+ "   cp_order_no="
					+ PayHelper.encryptUrl(cpOrderNo, "12345678"));

			query += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
			query += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");

			responseXml = PaySdk.networkConfig.httpPost(PayConfig.getPartnerConfigUrl(), query);
		} catch (Exception e) {
			e.printStackTrace();
		} // end try

		// The result is unused, because handlePayInfo reads responseXml instead.
		return false;
	}

	protected void handlePayInfo(Boolean result) {
		try {
			// The dialog is closed before parsing, so every branch below, including the success
			// path, runs with it already closed.
			if (progressDialog != null)
				progressDialog.cancel();

			if (!PayHelper.isEmpty(responseXml)) {
				Document document = PayHelper
						.parseXml(responseXml);
				// A DOM getElementsByTagName call returns an empty NodeList rather than null when
				// no element matches, so this condition in effect tests only document.
				if (document != null
						&& (document.getElementsByTagName("Partner") != null)) {
					String partnerId = PayHelper
							.getNodeText(document
									.getElementsByTagName("Partner"));
					String rsaPublicKey = PayHelper
							.getNodeText(document
									.getElementsByTagName("Rsa_alipay_public"));
					String rsaPrivateKey = PayHelper
							.getNodeText(document
									.getElementsByTagName("Rsa_private"));
					String sellerId = PayHelper
							.getNodeText(document
									.getElementsByTagName("Seller"));
					String notifyUrl = PayHelper
							.getNodeText(document
									.getElementsByTagName("Notice_Url"));
					String payFlag = PayHelper
							.getNodeText(document
									.getElementsByTagName("Pay_Flag"));
					String checkFalse = PayHelper
							.getNodeText(document
									.getElementsByTagName("Check_Message"));

					// An empty field leaves the earlier static cache value in place, so values
					// from a previous reply carry over.
					if (!PayHelper.isEmpty(partnerId))
						PaySdk.userCache = PayHelper.decryptParam(
								partnerId, "12345678");
					if (!PayHelper.isEmpty(sellerId))
						PaySdk.orderCache = PayHelper.decryptParam(
								sellerId, "12345678");
					if (!PayHelper.isEmpty(rsaPrivateKey))
						PaySdk.payCache = PayHelper.decryptParam(
								rsaPrivateKey, "12345678");
					if (!PayHelper.isEmpty(rsaPublicKey))
						PaySdk.tokenCache = PayHelper.decryptParam(
								rsaPublicKey, "12345678");
					if (!PayHelper.isEmpty(notifyUrl))
						PaySdk.extraCache = PayHelper.decryptParam(
								notifyUrl, "12345678");
					Log.e("response", "result : partner_id=" + PaySdk.userCache
							+ "   seller_id=" + PaySdk.orderCache
							+ "    rsa_alipay_public_key" + PaySdk.tokenCache);

					// Only the exact lowercase "true" starts payment; any other value falls
					// through to Check_Message and then to the generic dialog.
					if (!PayHelper.isEmpty(payFlag) && "true".equals(payFlag)) {
						// Device id, channel, pay type and app id come from PaySdk state rather
						// than from this task's fields.
						new PaymentRequest(context, callback).pay(
								userId, cpOrderNo, // 合作商定单号
								outTradeNo, // SDK商户订单号
								price, goodsName, goodsDesc,
								PaySdk.payTypeOrder,
								payManager.deviceId,
								payManager.channel,
								PaySdk.configAppId);
					} else if (!PayHelper.isEmpty(checkFalse)) {
						Toast.makeText(context,
								checkFalse, 1).show();
					} else {
						PayHelper.showDialog(context, "\u63d0\u793a",
								"\u652f\u4ed8\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01",
								android.R.drawable.ic_dialog_info);
					}
				}
			} else {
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
		handlePayInfo(result);
	}

	@Override
	protected void onPreExecute() {
		// Shows the connecting dialog through payManager.handler before the background work
		// starts.
		payManager.handler
				.post(new ShowConnectingDialogRunnable(this));
		super.onPreExecute();
	}

}
