/*
 * Builds the device request query on a background thread, at most once per PaySdk while it
 * succeeds, and reports whether one is available.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 打开收银台时准备请求参数(设备参数在后台线程收集)
 */
class OrderTask extends AsyncTask<Void, Void, Boolean> {
	final PaySdk paySdk;
	final Context context;
	final PayCallback callback;

	OrderTask(PaySdk paySdk, Context context, PayCallback callback) {
		this.paySdk = paySdk;
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// A cached query is reused. An empty result leaves the field empty, so the next run tries
		// again and this run returns false.
		if (PayUtils.isEmpty(paySdk.requestQuery)) {
			paySdk.requestQuery = paySdk.buildRequestQuery(context);
		}
		return !PayUtils.isEmpty(paySdk.requestQuery);
	}
}
