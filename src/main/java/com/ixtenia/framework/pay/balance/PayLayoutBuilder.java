/*
 * Builds the result page as a padded vertical layout holding the message text and a confirm button
 * from DialogBuilder. The button's PayButtonListener receives this builder, the hosting fragment,
 * the result code, the payment callback and the order fields, and acts on them when tapped.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.framework.pay.PayCallback;

/**
 * 钱包对话框第 3 页(支付结果)：显示结果信息，按钮关闭对话框并回调。code 为 "1" 表示余额支付成功。
 */
class PayLayoutBuilder {

	View createView(Context context, String orderId, String code, String subject, String payType, float amount,
			String message, PayCallback payCallback, Fragment fragment) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(20, 20, 20, 20);
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextColor(Color.BLACK);
		root.addView(text);
		Button button = new DialogBuilder(context).createLoginButton("确    定", false);
		button.setOnClickListener(new PayButtonListener(this, fragment, code, payCallback, context, orderId,
				subject, amount, message));
		root.addView(button);
		return root;
	}
}
