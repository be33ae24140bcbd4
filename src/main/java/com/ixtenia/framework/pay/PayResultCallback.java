/*
 * PayNotifier for PayView. On status 0 it parses the returned balance into PaySdk.scale, shows or
 * hides the shared balance row to match, and passes the session token and pay type to
 * PayLoginHelper. Non-zero statuses are ignored.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.view.View;

import com.ixtenia.framework.pay.balance.PayLoginHelper;
import com.ixtenia.framework.pay.balance.PayNotifier;

public class PayResultCallback implements PayNotifier {
	final PayView payView;

	public PayResultCallback(PayView payView) {
		this.payView = payView;
	}

	@Override
	public void onPayResult(Context context, int statusCode, String reason, String balanceAmt, String errorDesc,
			String sessionToken, int payType) {
		if (statusCode == 0) {
			try {
				PaySdk.scale = Float.parseFloat(balanceAmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (PaySdk.scale == 0) {
				// Expects PayView.balanceLayout to have been built already by the adapter.
				PayView.balanceLayout.setVisibility(View.GONE);
			} else {
				PayView.balanceLayout.setVisibility(View.VISIBLE);
				if (PayView.balanceText != null) {
					PayView.balanceText.setText("￥" + PayUtils.formatPrice(PaySdk.scale) + "）");
				}
			}
			PayLoginHelper.getInstance(payView).dispatchResult(sessionToken, payType);
		}
	}

}
