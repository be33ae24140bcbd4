/*
 * Runs an Alipay payment for a PaymentRequest off the UI thread. onPreExecute shows a progress
 * dialog. doInBackground builds and signs the order string, passes it to the SDK's PayTask and
 * forwards the raw result to the request's handler. onPostExecute closes the dialogs and gives the
 * request a new progress dialog. When partner data is missing or an exception escapes, a dialog is
 * shown instead of paying.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;

class AlipayTask extends AsyncTask<Void, Void, Boolean> {
	final PaymentRequest order;
	ProgressDialog progressDialog;

	public AlipayTask(PaymentRequest order) {
		this.order = order;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			// partner or seller is missing
			if (!order.hasPartnerInfo()) {
				if (progressDialog != null) {
					progressDialog.cancel();
				}
				PayUtils.showDialog((Activity) order.context, "提示",
						"缺少partner或者seller，请在src/com/alipay/android/appDemo4/PartnerConfig.java中增加。",
						android.R.drawable.ic_dialog_info);

				return false;
			}
			try {

				// build the order string and append its signature.
				String orderInfo = order.buildOrderString();
				String sign = order.signType();
				// The signature covers the unsigned order string only; it is URL-encoded, quoted
				// and followed by the sign type, so everything before "&sign=" is the signed part.
				orderInfo += "&sign=\"" + URLEncoder.encode(order.sign(sign, orderInfo)) + "\"&" + order.signType();

				final String strOrderInfo = orderInfo;

				// start the pay.
				PayTask aliPay = new PayTask((Activity) order.context);
				String strRet = aliPay.pay(strOrderInfo);

				// hand the pay result to the order's handler
				Message msg = new Message();
				// Receivers tell this payment result apart by what == 1, and obj carries the SDK's
				// result string unchanged.
				msg.what = 1;
				msg.obj = strRet;
				order.handler.sendMessage(msg);
			} catch (Exception ex) {
				// show the error toast.
				Toast.makeText(order.context, "Failure calling remote service", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (progressDialog != null) {
				progressDialog.cancel();
			}
			PayUtils.showDialog(order.context, "提示", "连接支付服务器失败，请重试！", android.R.drawable.ic_dialog_info);
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		order.dismissDialog();
		order.progressDialog = PayUtils.createProgressDialog(order.context, null, "正在支付", false, true);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(order.context);
		progressDialog.setMessage("正在扫描安全支付工具...");
		progressDialog.show();
		super.onPreExecute();
	}
}
