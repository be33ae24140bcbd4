/*
 * Shows an alert stating the card value and the order amount. Its only button passes control to a
 * ConfirmCallback, which is built before the dialog and receives this handler and the order
 * details. The alert is non-cancelable, so the back key cannot close it without going through that
 * callback. The dialog is kept in a field of the handler that ConfirmCallback receives.
 */
package com.ixtenia.framework.pay.balance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixtenia.framework.pay.PayCallback;

/**
 * 充值卡面额大于订单金额时的提示，确认后按服务器结果回调
 */
public class CloseHandler {
	Dialog dialog;

	public void show(Context context, boolean loggedIn, String orderId, String code, String msg, String type,
			float cardBill, float orderAmount, String goods, PayCallback callback, int width, int height) {
		final ConfirmCallback confirm = new ConfirmCallback(this, code, callback, context, orderId, msg, cardBill, goods);
		dialog = new AlertDialog.Builder(context).setTitle("提示")
				.setMessage("充值卡面额" + cardBill + "元大于订单金额" + orderAmount + "元，多余金额存入余额")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						confirm.onCallback();
					}
				}).setCancelable(false).create();
		dialog.show();
	}
}
