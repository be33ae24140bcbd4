/*
 * Closes the login dialog and reports the order result to the caller's PayCallback with result
 * code 3, unless that callback is null. The pay type passed in decides both the numeric type sent
 * and whether the amount is reported.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;

import com.ixtenia.framework.pay.PayCallback;

class LoginResultCallback implements DialogCallback {

	final LoginDialogBuilder dialog;
	final String payType;
	final PayCallback request;
	final Context context;
	final String appId;
	final String subject;
	final float amount;
	final String extra;

	LoginResultCallback(LoginDialogBuilder paydialog, String s,
			PayCallback request, Context context1, String s1, String s2,
			float f, String s3) {
		dialog = paydialog;
		payType = s;
		this.request = request;
		context = context1;
		appId = s1;
		subject = s2;
		amount = f;
		extra = s3;
	}

	@Override
    public void onCallback() {
		if (dialog.dialog!=null && dialog.dialog.isShowing()) {
			dialog.dialog.cancel();
		}
		// A pay type of "1" reports type 0 with the real amount; any other value is parsed as the
		// type and sent with amount 0. A value that is not a number makes parseInt throw
		// NumberFormatException.
		if ("1".equals(payType)) {
			if (request != null) {
				request.onPayResult(context, appId, 0,
						subject, 3, amount, extra);
			}
		} else if (request != null) {
			request.onPayResult(context, appId, Integer.parseInt(payType),
					subject, 3, 0.0f, extra);
		}
	}
}
