/*
 * Shows a wallet registration dialog. show only forwards to launch, which builds the dialog from
 * the context and the login listener. The view has two input rows and a register button. On click
 * the input is checked locally, then a LoginTask flagged Register_yuebao sends it and reports
 * through the listener.
 */
package com.ixtenia.framework.pay.balance;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixtenia.framework.pay.PayCallback;

import java.util.List;

/**
 * 钱包账号注册：账号、密码两个输入框和注册按钮，注册成功按登录结果回调
 */
public class AltPayLauncher {
	Dialog dialog;

	public void show(Context context, String appId, String orderId, String orderDescription, String extraInfo,
			float amount, String contentId, PayCallback payCallback, LoginResultListener loginResultListener,
			PayCallbackBase payCallbackBase) {
		launch(context, appId, orderId, orderDescription, extraInfo, amount, contentId, payCallback,
				loginResultListener, payCallbackBase);
	}

	public void launch(Context context, String appId, String orderId, String orderDescription, String extraInfo,
			float amount, String contentId, PayCallback payCallback, LoginResultListener loginResultListener,
			PayCallbackBase payCallbackBase) {
		// The dialog is kept in a field because the click handler passes it to LoginTask.
		dialog = new DialogBuilder(context).showDialog(buildRegisterView(context, loginResultListener), null);
	}

	View buildRegisterView(final Context context, final LoginResultListener listener) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(new DialogBuilder(context).buildTitleView("余额钱包账号注册", false, null, false, false));
		List nameRow = new DialogBuilder(context).buildInputRow(true);
		List passwordRow = new DialogBuilder(context).buildInputRow(false);
		// buildInputRow returns the row view at index 0 and its EditText at index 1.
		root.addView((View) nameRow.get(0));
		root.addView((View) passwordRow.get(0));
		final EditText username = (EditText) nameRow.get(1);
		final EditText password = (EditText) passwordRow.get(1);
		Button register = new DialogBuilder(context).createLoginButton("注    册", false);
		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = username.getText().toString();
				String pwd = password.getText().toString();
				// Lengths are checked before the character rules, so a 5-letter name fails
				// regardless of its characters, and so does one of 31.
				if (name.length() < 6 || name.length() > 30 || pwd.length() < 6 || pwd.length() > 30
						|| !ScreenMetrics.getInstance(context).isValidUsername(name)
						|| !ScreenMetrics.getInstance(context).isValidPassword(pwd)) {
					Toast.makeText(context, "账号和密码为6至30位字母或数字", Toast.LENGTH_SHORT).show();
					return;
				}
				PayInfo info = new PayInfo();
				info.setContent(name);
				info.setTag(pwd);
				// The name goes in content and the password in tag.
				LoginTask task = new LoginTask(context, dialog, info, null, null, null, null, 0, null, null, listener);
				task.flag = "Register_yuebao";
				// Each click builds and runs a new task, since an AsyncTask runs only once. The
				// flag is set before execute so the task sees it.
				task.execute(new Void[0]);
			}
		});
		root.addView(register);
		return root;
	}
}
