/*
 * Submits a prepaid-card payment. In the background it appends encrypted order, card and price
 * fields to the shared base query and posts them to the card pay URL. On the UI thread it parses
 * the XML reply. Result code "1" hands off to PaySdk.startPrepay; any other code cancels
 * progressDialog and shows the server message. onPreExecute posts a runnable that creates
 * progressDialog, and the reply handler later cancels that dialog or passes it to startPrepay.
 */
package com.ixtenia.framework.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import org.w3c.dom.Document;

class CardPayTask extends AsyncTask<Void, Void, Boolean> {
	final PaySdk payManager;
	Context context;
	ProgressDialog progressDialog;
	String responseXml = "";
	String orderId = "";
	String userId = "";
	String cardNum = "";
	String cardPwd = "";
	int amount = 0;
	String goodsName = "";
	String goodsDesc = "";
	String syncUrl = "";
	PayCallback callback;
	Dialog dialog;
	float price = 0.f;

	public CardPayTask(PaySdk payManager, Context context, Dialog dialog,
			String orderId, String userId, String cardNum, String cardPwd,
			int amount, String goodsName, String goodsDesc, String syncUrl,
			float price, PayCallback callback) {
		this.payManager = payManager;
		this.context = context;
		this.orderId = orderId;
		this.userId = userId;
		this.cardNum = cardNum;
		this.cardPwd = cardPwd;
		this.amount = amount;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.syncUrl = syncUrl;
		this.callback = callback;
		this.dialog = dialog;
		this.price = price;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			String query = payManager.requestQuery;

			// With no cached query, one is built from the context for this request only, and
			// payManager.requestQuery is left unchanged.
			if (PayHelper.isEmpty(query)) {
				query = payManager.buildRequestQuery(context);
			}
			// Each field is encrypted with the same fixed key by PayHelper.encryptUrl, while
			// goodsName and goodsDesc below are only URL-encoded in UTF-8.
			query += "&order_id=" + PayHelper.encryptUrl(orderId, "12345678");
			query += "&user_id=" + PayHelper.encryptUrl(userId, "12345678");
			query += "&amount=" + PayHelper.encryptUrl(amount + "", "12345678");
			query += "&card_num=" + PayHelper.encryptUrl(cardNum + "", "12345678");
			query += "&card_pwd=" + PayHelper.encryptUrl(cardPwd + "", "12345678");
			query += "&sync_url=" + PayHelper.encryptUrl(syncUrl, "12345678");

			query += "&user_price=" + PayHelper.encryptUrl(price + "", "12345678");

			// The username field is added only when a session token exists.
			if (!PayHelper.isEmpty(PaySdk.sessionToken))
				query += "&username="
						+ PayHelper.encryptUrl(PaySdk.sessionToken,
								"12345678");

			query += "&goodsName=" + URLEncoder.encode(goodsName, "UTF-8");
			query += "&goodsDesc=" + URLEncoder.encode(goodsDesc, "UTF-8");

			// Any exception leaves responseXml at its initial empty string, which the handler
			// reports as a connection failure.
			responseXml = PaySdk.networkConfig.httpPost(PayConfig.getCardPayUrl(), query);
		} catch (Exception e) {
			e.printStackTrace();
		} // end try
		// The return value is ignored, because handleCardPayResponse works only from responseXml.
		return false;
	}

	protected void handleCardPayResponse(Boolean reesult) {
		try {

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

					if (!PayHelper.isEmpty(resultCode)
							&& !PayHelper.isEmpty(resultString)) {
						// On success the progress dialog stays open and goes to startPrepay, and
						// the card dialog is cancelled if it is still shown.
						if ("1".equals(resultCode)) {
							Toast.makeText(context,
									resultString + "\uff0c\u6b63\u5728\u652f\u4ed8\uff0c\u8bf7\u7a0d\u540e", 1).show();
							payManager.startPrepay(
									context, price, userId,
									orderId,
									goodsName, goodsDesc, PaySdk.payTypeOrder,
									progressDialog, callback);
							if (dialog != null && dialog.isShowing())
								dialog.cancel();
						} else if ("10123".equals(resultCode)) {
							if (progressDialog != null)
								progressDialog.cancel();

							// Code "10123" shows the server message followed by a fixed hint,
							// after the progress dialog has been closed.
							Toast.makeText(
									context,
									resultString + "\uff0c\u8bf7\u6838\u67e5\u5e8f\u5217\u53f7\u548c\u5bc6\u7801\u662f\u5426\u6b63\u786e",
									1).show();
						} else {
							if (progressDialog != null)
								progressDialog.cancel();
							Toast.makeText(context,
									resultString, 1).show();
						}
					}
				}
			} else {
				if (progressDialog != null)
					progressDialog.cancel();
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
		handleCardPayResponse(result);
	}

	/**
	 * Posting through payManager.handler creates the dialog asynchronously, which is why the
	 * handlers check progressDialog for null before cancelling it.
	 */
	@Override
	protected void onPreExecute() {
		payManager.handler
				.post(new ShowSubmitProgressRunnable(this));
		super.onPreExecute();
	}

}
