/*
 * Handles the pay SDK's result for a donation. Status 0 sets payState to 1, queries the order and
 * saves the paid amount and order type. It then closes the SDK's pay activity, thanks the user and
 * finishes. Any other status resets payState to 0, reopens the pay dialog and toasts the SDK's
 * message.
 */
package com.ixtenia.voaenglish.more;

import android.content.Context;
import android.widget.Toast;

import com.ixtenia.framework.pay.PayCallback;
import com.ixtenia.framework.pay.PaySdk;
import com.ixtenia.voaenglish.util.ToastHelper;

class PayResultListener implements PayCallback {

	final DonateAdd donateAdd;

	PayResultListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onPayResult(Context context, String orderId, int statusCode,
			String statusMessage, int orderType, float payMoney,
			String transactionId) {
		if (statusCode == 0) {
			donateAdd.payState = 1;
			PaySdk.getInstance(donateAdd).queryOrder(orderId, orderType);
			donateAdd.saveDonate(payMoney, orderType);
			PaySdk.getInstance(donateAdd).finishPayActivity(context);
			ToastHelper.showLongToast(donateAdd, "成功赞助 : " + payMoney
					+ "元\n感谢您对我们的支持！");
			donateAdd.finish();
		} else {
			donateAdd.payState = 0;
			donateAdd.showPayDialog();
			Toast.makeText(donateAdd.getApplicationContext(), statusMessage,
					Toast.LENGTH_LONG).show();
		}
	}

}
