/*
 * Runs activation in the background by posting PaySdk.requestParams to the activation endpoint,
 * then passes the parsed reply to the overridable onActivationResult hook on the UI thread.
 */
package com.ixtenia.framework.pay;

import android.os.AsyncTask;

/**
 * 支付系统激活的异步任务：
 * 在后台调用激活接口，网络可用但激活未成功时重置请求参数。
 */
class ActivationTask extends AsyncTask<Void, Void, Boolean> {
	final PaySdk owner;

	ActivationTask(PaySdk owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		boolean result = false;
		String strParams = PaySdk.requestParams;
		String strResponse = PaySdk.networkConfig.httpPost(
				PayConfig.getServerUrl() + "connect/active?", strParams);

		boolean hasNet = (new PayHelper(owner.context)).hasNetwork();

		// Shared request state is cleared only when the network is up, so an offline failure keeps
		// the cached params and query.
		if (hasNet && (strResponse == null || !strResponse.contains("Success"))) {
			PayConfig.reset();
			PaySdk.requestParams = "";
			owner.requestQuery = "";
		}
		if (strResponse != null) {
			result = owner.parseActivationResponse(strResponse);
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onActivationResult(result);
	}

	/**
	 * Empty hook that subclasses override to receive the result.
	 */
	protected void onActivationResult(Boolean result) {
	}
}
