/*
 * Checks the card serial number and password typed into the payment view. When their lengths fit
 * one of the two accepted card formats, it passes them to PayManager.startDialogTask together with
 * the order data and the face value in PayViewBuilder.selectedAmount. All order fields are fixed
 * when the listener is built; only the two input fields and the shared selectedAmount are read at
 * click time.
 */
package com.ixtenia.framework.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixtenia.framework.pay.balance.PayNotifier;

/**
 * 充值卡支付确定按钮点击事件处理句柄。
 *
 */
final class CardPayClickListener implements View.OnClickListener {
	
	final EditText   serialNumberInput;
	final EditText   passwordInput;
	
	final Context    context;
	final Dialog     dialog;
	
	final String     uuid;
	final String     orderNo;
	final String     aid;
	final String     uid;
	final String     desc;
	
	final float      amount;
	
	final PayNotifier callback;
	
	/**
	 * 构造支付方法句柄
	 * 
	 * @param serialNumberInput  充值卡序列号输入框
	 * @param passwordInput      充值卡密码输入框
	 * @param context        Android上下文
	 * @param dialog         支付对话框
	 * @param uuid           订单编号
	 * @param orderNo        订单号
	 * @param aid            游戏ID
	 * @param uid            用户ID
	 * @param desc           说明
	 * @param amount         支付金额
	 * @param callback       支付结果回调
	 */
	CardPayClickListener(EditText serialNumberInput, EditText passwordInput, Context context, Dialog dialog, String uuid, String orderNo, String aid, String uid, String desc, float amount, PayNotifier callback) {
		this.serialNumberInput   = serialNumberInput;
		this.passwordInput       = passwordInput;
		
		this.context             = context;
		this.dialog              = dialog;
		
		this.uuid                = uuid;
		this.orderNo             = orderNo;
		this.aid                 = aid;
		this.uid                 = uid;
		this.desc                = desc;
		
		this.amount              = amount;
		
		this.callback            = callback;
	}
	
	@Override
	public void onClick(View view) {
		String cardNumber   = serialNumberInput.getText().toString();
        String cardPassword = passwordInput.getText().toString();        
        // If either field is empty, a long toast asks for both values and nothing is sent.
        if (PayUtils.isEmpty(cardNumber) || PayUtils.isEmpty(cardPassword)) {
        	Toast.makeText(context, "请输入充值卡序列号及密码", Toast.LENGTH_LONG).show();
        	return;
        }
        
        //充值卡位数：
        //序列号15~19位且密码17~21位，或者序列号10位且密码8位
        if ((cardNumber.length() >= 15 && cardNumber.length() < 20) && 
    		(cardPassword.length() >= 17 && cardPassword.length() < 22)) {
			// Both accepted formats make the same call. selectedAmount is the chosen card face
			// value, while amount is the order amount. For example, a 17-digit serial with an
			// 18-digit password takes this branch, and a 10-digit serial with an 8-digit password
			// takes the next one.
			PayManager.getInstance(context).startDialogTask(context, dialog, uuid, orderNo, cardNumber, cardPassword, PayViewBuilder.selectedAmount, aid, uid, desc, amount, callback);
		} else if (cardNumber.length() == 10 && cardPassword.length() == 8) {
			PayManager.getInstance(context).startDialogTask(context, dialog, uuid, orderNo, cardNumber, cardPassword, PayViewBuilder.selectedAmount, aid, uid, desc, amount, callback);
		} else {
        	// Any other combination, such as a 10-digit serial with a 9-digit password, only shows
        	// a toast.
        	Toast.makeText(context, "充值卡序列号或密码位数不正确", Toast.LENGTH_LONG).show();
        }
	}
}
