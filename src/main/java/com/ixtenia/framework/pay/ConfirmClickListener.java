/*
 * Handles the confirm button. It reads the typed amount from the dialog's input and rejects empty,
 * non-numeric or too-small amounts with a toast. Otherwise it closes the entry dialog, shows a
 * loading dialog and passes every captured order field to PayDialog.pay. All order parameters are
 * fixed when the listener is built, so a click pays with the values given to createDialogView.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.framework.pay.balance.PayNotifier;
import com.ixtenia.widget.LoadingDialog;

import java.util.List;

class ConfirmClickListener implements View.OnClickListener {

	final PayDialog payDialog;
	final Context context;
	final List payTypes;
	final int typeIndex;
	final String orderId;
	final String subject;
	final String body;
	final String notifyUrl;
	final String extra;
	final PayNotifier payParams;

	ConfirmClickListener(final PayDialog payDialog, final Context context,
			final List paytypes, final int paytypeindex, final String orderId,
			final String subject, final String body, final String notifyUrl,
			final String extra, final PayNotifier payParams) {
		this.payDialog = payDialog;
		this.context = context;
		this.payTypes = paytypes;
		this.typeIndex = paytypeindex;
		this.orderId = orderId;
		this.subject = subject;
		this.body = body;
		this.notifyUrl = notifyUrl;
		this.extra = extra;
		this.payParams = payParams;
	}

	@Override
	public void onClick(final View arg0) {
		String tempNumber = payDialog.amountInput.getText().toString();
		float price = 0.0f;

		// 金额匹配
		if (tempNumber == null || "".equals(tempNumber)) {
			Toast.makeText(context,"请输入您要充值的金额！", Toast.LENGTH_SHORT).show();
			return;
		} else {
			try {
				// 将数字转换
				price = Float.parseFloat(payDialog.amountInput.getText()
						.toString());
			} catch (final NumberFormatException e) {
				Toast.makeText(context, "请您检查您的输入金额格式是否正确！",
						Toast.LENGTH_LONG).show();
				return;
			}
			// Payment types are boxed Integers, and code 1 needs at least 0.6. So 0.5 with type 1
			// stops here, while 0.5 with any other type passes all three checks.
			if ((Integer) payTypes.get(typeIndex) == 1 && price < 0.6f) {
				Toast.makeText(context, "充值金额必须大于 0.6 元！",
						Toast.LENGTH_LONG).show();
				return;
			} else if (price == 0) {
				Toast.makeText(context, "充值金额不能为 0 元！",
						Toast.LENGTH_LONG).show();
				return;
			} else if (price < 0.01f) {
				Toast.makeText(context, "充值金额必须大于 0.01 元！",
						Toast.LENGTH_LONG).show();
				return;
			}
			// 隐藏当前对话框
			if (null != payDialog.dialog && payDialog.dialog.isShowing()) {
				payDialog.dialog.cancel();
			}
			// 显示跳转进度条
			payDialog.progressDialog = new LoadingDialog(context);
			payDialog.progressDialog.setMessage("跳转中,请稍后...");
			payDialog.progressDialog.show();

			payDialog.pay(context, orderId, subject, price, body,
					notifyUrl, extra, payParams, typeIndex, payTypes);
		}

	}
}
