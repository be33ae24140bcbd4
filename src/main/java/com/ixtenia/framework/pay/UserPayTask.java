/*
 * Submits a balance payment and, on success, hands the returned pay_uuid to a PayQueryTask for
 * follow-up. The background step posts the shared base query plus encrypted username, user,
 * amount, order, udid, url and user_price fields, with pay_type fixed at 5 and user_type at 3. The
 * UI-thread handler accepts either Result_Code and Result_String or their lowercase result_code
 * and result_string tags. A "success" code starts the query task, while any other code goes to the
 * OnPayListener with code 11. Unlike the other tasks, onPreExecute posts its dialog runnable
 * through a new Handler on the calling thread.
 */
package com.ixtenia.framework.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import java.net.URLEncoder;

import org.w3c.dom.Document;

import com.ixtenia.framework.pay.balance.OnPayListener;

/**
 * 提交用户支付请求的异步任务：
 * 调用服务端支付接口，成功后启动支付查询任务。
 */
class UserPayTask extends AsyncTask<Void, Void, Boolean> {
	final PaySdk payManager;
	Context context;
	ProgressDialog progressDialog;
	String responseXml = "";
	String orderId = "";
	String userId = "";
	float amount = 0.f;
	String goodsName = "";
	String goodsDesc = "";
	String url = "";
	OnPayListener callback;
	String errorMessage = "";

	public UserPayTask(PaySdk payManager, Context context,
			String orderId, String userId, float amount, String goodsName,
			String goodsDesc, String url, OnPayListener callback) {
		this.payManager = payManager;
		this.context = context;
		this.orderId = orderId;
		this.userId = userId;
		this.amount = amount;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.url = url;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			String query = payManager.requestQuery;

			if (PayHelper.isEmpty(query)) {
				query = payManager.buildRequestQuery(context);
			}
			// The username field is added unconditionally, encrypting PaySdk.sessionToken whatever
			// its value.
			query += "&username="
					+ PayHelper.encryptUrl(PaySdk.sessionToken,
							"12345678");
			query += "&user_id=" + PayHelper.encryptUrl(userId, "12345678");
			query += "&amount=" + PayHelper.encryptUrl(amount + "", "12345678");
			query += "&pay_type=" + PayHelper.encryptUrl(5 + "", "12345678");
			query += "&user_type=" + PayHelper.encryptUrl(3 + "", "12345678");
			query += "&order_id=" + PayHelper.encryptUrl(orderId, "12345678");
			query += "&udid=" + PayHelper.encryptUrl(payManager.udid, "12345678");
			query += "&url=" + PayHelper.encryptUrl(url, "12345678");
			// The same float string is sent as both amount and user_price, so 6.0f becomes "6.0"
			// in each.
			query += "&user_price=" + PayHelper.encryptUrl(amount + "", "12345678");

			query += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
			query += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");
			responseXml = PaySdk.networkConfig.httpPost(PayConfig.getUserPayUrl(), query);
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		} // end try
		return false;
	}

	protected void handleUserPayResponse(Boolean reesult) {
		try {
			if (progressDialog != null)
				progressDialog.cancel();

			if (!PayHelper.isEmpty(responseXml)) {
				Document document = PayHelper
						.parseXml(responseXml);
				// XML tag names are case-sensitive, so both spellings are looked up; since
				// NodeLists are never null, this in effect tests only document.
				if (document != null
						&& ((document.getElementsByTagName("Result_Code") != null) || (document
								.getElementsByTagName("result_code") != null))) {
					String resultCode = PayHelper
							.getNodeText(document
									.getElementsByTagName("Result_Code"));
					if (PayHelper.isEmpty(resultCode)) {
						resultCode = PayHelper
								.getNodeText(document
										.getElementsByTagName("result_code"));
						// When the capitalised tag is empty, the lowercase code is also shown
						// briefly as a toast.
						Toast.makeText(context, resultCode, 0).show();
					}
					String resultString = PayHelper
							.getNodeText(document
									.getElementsByTagName("Result_String"));
					if (PayHelper.isEmpty(resultString)) {
						resultString = PayHelper
								.getNodeText(document
										.getElementsByTagName("result_string"));
					}

					String uuid = PayHelper
							.getNodeText(document
									.getElementsByTagName("pay_uuid"));
					if (PayHelper.isEmpty(uuid))
						uuid = PayHelper
								.getNodeText(document
										.getElementsByTagName("pay_uuid"));

					if (!PayHelper.isEmpty(resultCode)
							&& !PayHelper.isEmpty(resultString)) {
						// Only the exact lowercase "success" starts the PayQueryTask, which
						// receives the uuid, order id, app id and goods name.
						if ("success".equals(resultCode)) {
							PayQueryTask task = new PayQueryTask(payManager,
									context, callback, uuid, orderId,
									PaySdk.configAppId, goodsName);
							task.execute();
						} else {
							if (callback != null) {
								// The failure is reported with code 11, type 5, amount 0 and the
								// server's message.
								callback.onPay(context, orderId, 11,
										resultString, 5, 0.f, goodsName);
							} else {
								PayHelper.showDialog(context, "\u63d0\u793a",
										"\u65e0\u6cd5\u56de\u8c03\uff0c\u8bf7\u91cd\u8bd5\u3002",
										android.R.drawable.ic_dialog_info);
							}
						}
					} else {
						PayHelper.showDialog(context, "\u63d0\u793a",
								"\u8bf7\u6c42\u652f\u4ed8\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002",
								android.R.drawable.ic_dialog_info);
					}
				} else {
					Toast.makeText(context, "document is null", 0).show();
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
		handleUserPayResponse(result);
	}

	@Override
	protected void onPreExecute() {
		// new Handler() binds to the thread that called execute, so the dialog is shown on that
		// thread's looper.
		new Handler().post(new ShowProgressRunnable(this));
		super.onPreExecute();
	}

}
