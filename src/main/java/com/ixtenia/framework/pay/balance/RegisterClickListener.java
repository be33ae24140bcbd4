/*
 * Handles the register button by closing the login dialog and starting AltPayLauncher with the
 * same order details, callbacks and listener that the login path uses, plus the PayCallbackBase.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.view.View;

import com.ixtenia.framework.pay.PayCallback;

class RegisterClickListener implements View.OnClickListener {

	final LoginDialogBuilder dialog;
	final Context context;
	final String appId;
	final String orderId;
	final String orderDescription;
	final String extraInfo;
	final float amount;
	final String contentId;
	final PayCallback payCallback;
	final LoginResultListener loginResultListener;
	final PayCallbackBase payCallbackBase;

	RegisterClickListener(LoginDialogBuilder paydialog,
			Context context1, String s, String s1, String s2, String s3,
			float f, String s4, PayCallback payCallback,
			LoginResultListener loginResultListener, PayCallbackBase payCallbackBase) {
		dialog = paydialog;
		context = context1;
		appId = s;
		orderId = s1;
		orderDescription = s2;
		this.extraInfo = s3;
		amount = f;
		contentId = s4;
		this.payCallback = payCallback;
		this.loginResultListener = loginResultListener;
		this.payCallbackBase = payCallbackBase;
	}

	@Override
    public void onClick(View v) {
		// The dialog is cancelled before the launcher runs, and a missing or hidden dialog is
		// skipped.
		if (dialog.dialog != null && dialog.dialog.isShowing()) {
			dialog.dialog.cancel();
		}
		new AltPayLauncher().launch(context, appId, orderId,
				orderDescription, extraInfo, amount, contentId, payCallback,
				loginResultListener, payCallbackBase);
	}
}
