/*
 * Builds a non-cancelable alert with the given title and message, whose view is a single close
 * button. The button's PayButtonClickListener receives this host, whose dialog field holds the
 * alert, together with the order details.
 */
package com.ixtenia.framework.pay.balance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.ixtenia.framework.pay.PayCallback;

/**
 * 支付未完成时的结果对话框，关闭时回调未支付结果
 */
public class PayDialogHost {
	Dialog dialog;

	public void show(Context context, boolean loggedIn, boolean retry, String orderId, String code, String msg,
			String type, float amount, String goods, String title, PayCallback callback, int width, int height) {
		Button close = new Button(context);
		close.setText("关闭");
		close.setOnClickListener(new PayButtonClickListener(this, code, callback, context, orderId, msg, amount, goods, title));
		dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(close).setCancelable(false).create();
		dialog.show();
	}
}
