/*
 * Runs the login request through LoginApi on a background thread, then handles the result on the
 * main thread. On success it stores the account, closes the dialog and reports the session and
 * balance. On failure it shows a toast and reports failure. The LoginResultListener is the only
 * way the caller learns the outcome.
 */
package com.ixtenia.framework.pay.balance;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtenia.framework.pay.PayCallback;
import com.ixtenia.framework.pay.PayConfig;

import org.json.JSONObject;

/**
 * 钱包账号登录(或注册)：服务器返回 status(0 成功)、session_id、balance，结果交给 LoginResultListener
 */
class LoginTask extends AsyncTask<Void, Void, JSONObject> {
	final Context context;
	final Dialog dialog;
	final PayInfo payInfo;
	final LoginResultListener listener;
	/**
	 * Request flag that is passed to LoginApi with every request from this task.
	 */
	String flag = "Login_yuebao";

	LoginTask(Context context, Dialog dialog, PayInfo payInfo, String appId, String orderId,
			String orderDescription, String extraInfo, float amount, String contentId, PayCallback payCallback,
			LoginResultListener listener) {
		this.context = context;
		this.dialog = dialog;
		this.payInfo = payInfo;
		this.listener = listener;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			return LoginApi.requestLoginJson(context, "http://" + PayConfig.getServiceHost() + "/", payInfo, flag);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception becomes null, which onPostExecute treats as a connection failure.
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// A missing status counts as 1, so only an explicit 0 is success.
		if (result != null && result.optInt("status", 1) == 0) {
			// Saves the account with the partner_id from the response before the dialog closes.
			new AccountStore(context).saveAccount(payInfo.getContent(), payInfo.getTag(),
					result.optString("partner_id"));
			if (dialog != null && dialog.isShowing())
				dialog.cancel();
			// Success sends code 0 with session_id and balance as strings; failure below sends 1
			// with nulls.
			if (listener != null)
				listener.onResult(0, result.optString("session_id"), result.optString("balance"));
		} else {
			Toast.makeText(context, result == null ? "连接服务器失败，请重试" : result.optString("msg", "登录失败"),
					Toast.LENGTH_SHORT).show();
			if (listener != null)
				listener.onResult(1, null, null);
		}
	}
}
