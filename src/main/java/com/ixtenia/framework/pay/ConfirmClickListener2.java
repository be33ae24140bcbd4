/*
 * Handles the confirm button of the card form. It reads the serial and password and checks that
 * both are present and of an accepted length. Then it either starts the order query at once or,
 * when the amount to pay exceeds the selected face value, first asks for confirmation through
 * ConfirmOkListener and ConfirmCancelListener. The face value is read from
 * CardPayDialog.selectedAmount at click time, not captured when the listener is built.
 */
package com.ixtenia.framework.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 充值卡确认支付按钮监听
 */
final class ConfirmClickListener2 implements View.OnClickListener {
	final EditText cardSerialInput;
	final EditText cardPasswordInput;
	final Context context;
	final Dialog dialog;
	final float amount;
	final String partnerData; 
	final String channelData;
	final String notifyUrl; 
	final String attachData;
	final String returnUrl;
	final PayCallback callback;
	/**
	 * 确认支付
	 * 
	 * @param cardSerialInput
	 *            卡序列号输入框
	 * @param cardPasswordInput
	 *            卡密码输入框
	 * @param amount
	 *            支付金额
	 * @param callback
	 *            支付结果回调
	 */
	ConfirmClickListener2(EditText cardSerialInput,
			EditText cardPasswordInput, float amount, Context context,
			Dialog dialog, String partnerData, String channelData,
			String notifyUrl, String attachData, String returnUrl,PayCallback callback) {
		this.cardSerialInput = cardSerialInput;
		this.cardPasswordInput = cardPasswordInput;
		this.amount = amount;
		this.context = context;
		this.dialog = dialog;
		this.partnerData = partnerData;
		this.channelData = channelData;
		this.notifyUrl = notifyUrl;
		this.attachData = attachData;
		this.returnUrl = returnUrl;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		String cardSerial = this.cardSerialInput.getText().toString();
		String cardPassword = this.cardPasswordInput.getText().toString();
		// The presence check comes first, so an empty field gets its own toast rather than the
		// wrong-length message.
		if (PayUtils.isEmpty(cardSerial) || PayUtils.isEmpty(cardPassword)) {
			Toast.makeText(this.context, "请输入充值卡序列号及密码", Toast.LENGTH_LONG)
					.show();
		} else {
			// Accepted pairs are a serial of 15 to 19 characters with a password of 17 to 21, or a
			// serial of exactly 10 with a password of exactly 8. For example, lengths 17 and 18
			// pass, while 10 and 9 fail.
			if (((cardSerial.length() >= 15 && cardSerial.length() < 20) && (cardPassword
					.length() >= 17 && cardPassword.length() < 22))
					|| (cardSerial.length() == 10 && cardPassword.length() == 8)) {
				// 如果用于支付的金额大于所选充值卡面额，进行支付异常提示
				if (this.amount > CardPayDialog.selectedAmount) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							this.context);
					builder.setTitle("注意");
					builder.setMessage("您所选的充值卡面额不够用于支付，是否继续支付。");
					// 如果用户确定，就继续支付
					builder.setPositiveButton("确定", new ConfirmOkListener(this,cardSerial,cardPassword));
					builder.setNegativeButton("返回", new ConfirmCancelListener(this));
					AlertDialog alert = builder.create();
					alert.show();
				} else {
					// This direct path passes the dialog to startOrderQuery still open, whereas
					// the confirmed path in ConfirmOkListener cancels it first.
					PaySdk.getInstance(this.context).startOrderQuery(this.context, this.dialog, this.partnerData, this.channelData, cardSerial, cardPassword, CardPayDialog.selectedAmount, this.notifyUrl, this.attachData, this.returnUrl, this.amount,this.callback);
				}
			} else {
				Toast.makeText(this.context, "充值卡序列号或密码位数不正确",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
