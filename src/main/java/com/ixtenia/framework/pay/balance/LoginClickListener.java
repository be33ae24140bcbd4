/*
 * Checks the typed username and password on a login button tap and, when both pass, starts a
 * LoginTask with the order details held in this listener. Each failed check shows one toast and
 * stops there, so only the first problem is reported. The LoginTask gets the login dialog's
 * current Dialog.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.framework.pay.PayCallback;

class LoginClickListener implements View.OnClickListener {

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

	LoginClickListener(LoginDialogBuilder paydialog, Context context1, String s,
			String s1, String s2, String s3, float f, String s4, PayCallback payCallback,
			LoginResultListener loginResultListener) {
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
	}

	@Override
    public void onClick(View v) {
		String name = dialog.usernameEdit.getText().toString();
		String password = dialog.passwordEdit.getText().toString();
		// getText().toString() does not return null, so in practice these tests reject only an
		// empty field.
		if (name == null || (name != null && "".equals(name))) {
			Toast.makeText(context, "请选择账号", Toast.LENGTH_SHORT).show();
		} else if (password == null
				|| (password != null && "".equals(password))) {
			Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			// Checks run in a fixed order: name length at least 6, name characters, name length at
			// most 30, then password length 6 to 30, then password characters. For example,
			// "abc12" stops at the first check with the at-least-6 message.
			if (name.length() < 6) {
				Toast.makeText(context, "账号长度至少6位，请重新输入！",
						Toast.LENGTH_SHORT).show();
			} else if (!ScreenMetrics.getInstance(context).isValidUsername(name)) {
				Toast.makeText(context, "账号中包含特殊字符，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else if (name.length() > 30) {
				Toast.makeText(context, "账号长度最大30位，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else if (password.length() < 6) {
				Toast.makeText(context, "密码长度至少6位，请重新输入！",
						Toast.LENGTH_SHORT).show();
			} else if (password.length() > 30) {
				Toast.makeText(context, "密码长度最大30位，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else if (!ScreenMetrics.getInstance(context)
					.isValidPassword(password)) {
				Toast.makeText(context,
						"密码只能为数字或字母，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else {
				// The username is carried as the PayInfo content and the password as its tag.
				PayInfo pi = new PayInfo();
				pi.setContent(name);
				pi.setTag(password);
				new LoginTask(context, dialog.dialog, pi, appId, orderId,
						orderDescription, extraInfo, amount, contentId, payCallback,
						loginResultListener).execute(new Void[0]);
			}
		}
	}
}
