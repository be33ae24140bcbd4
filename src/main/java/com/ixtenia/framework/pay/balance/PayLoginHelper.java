/*
 * Holds one shared instance whose static context is replaced on every getInstance call, then hands
 * order queries and pay-activity finishing to the PaySdk instance for a context.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;

public class PayLoginHelper {

	private static PayLoginHelper instance;
	private static String cachedUsername = "";
	private static String cachedPassword = "";
	private static Context context;

	/**
	 * The context is replaced even when the instance already exists, so dispatchResult uses the
	 * context from the latest call.
	 */
	public static PayLoginHelper getInstance(Context activity) {
		context = activity;
		if (instance == null) {
			instance = new PayLoginHelper();
		}
		return instance;
	}

	public void dispatchResult(String orderId, int resultCode) {
		com.ixtenia.framework.pay.PaySdk.getInstance(context).queryOrder(orderId, resultCode);
	}

	public void refreshPay(Context context) {
		com.ixtenia.framework.pay.PaySdk.getInstance(context).finishPayActivity(context);
	}

}
