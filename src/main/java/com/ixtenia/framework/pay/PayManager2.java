/*
 * Drives a Tenpay payment. A startPay overload stores the order fields and checks the token id. It
 * then either asks TenpayServiceHelper to install the payment service or starts the payment with
 * the token and bargainor id. The SDK reports back on handler, whose PayResultHandler2 reads the
 * stored fields to notify a PayCallback or a PayNotifier. So startPay must run before the result
 * arrives, and one instance serves one payment at a time.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tenpay.android.service.TenpayServiceHelper;
import com.ixtenia.framework.pay.balance.PayNotifier;

import java.util.HashMap;

public class PayManager2 {

	/**
	 * Receives the SDK's result messages with what 100.
	 */
	protected Handler handler = new PayResultHandler2(this);
	Context context;
	PayCallback paymentListener;
	/**
	 * Only one of paymentListener and callback is set, depending on which constructor was used.
	 */
	PayNotifier callback;
	String outTradeNo;
	float amount;
	String body;
	String attach;
	String subject;
	String extra1;
	String extra2;
	String extra3;
	String extra4;
	String extra5;

	PayManager2(Context context, PayNotifier callback) {
		this.context = context;
		this.callback = callback;
		// Looper.prepare throws if called twice on one thread, hence the check.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
	}

	PayManager2(Context context, PayCallback paymentListener) {
		this.context = context;
		this.paymentListener = paymentListener;
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
	}

	protected void startPay(String subject, String outTradeNo, float amount, String body, String attach, String tokenId, String bargainorId, String extra1, String extra2, String extra3, String extra4) {

		this.outTradeNo = outTradeNo;
		this.amount = amount;
		this.body = body;
		this.attach = attach;
		this.subject = subject;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
		this.extra4 = extra4;
		// 检验订单信息是否完整
		if (tokenId != null && tokenId.length() >= 32) {
			/* 步骤2：创建U-SAPP支付接口调用管理器 */
			final TenpayServiceHelper mTenpayHelper = new TenpayServiceHelper(context);
			/* 步骤2.1：开启日志 */
			mTenpayHelper.setLogEnabled(true);
			/* 步骤3：检测是否安装了U-SAPP支付控件*/
			if (!mTenpayHelper.isTenpayServiceInstalled(9)) {
				/* 步骤4：未安装U-SAPP支付控件，安装之*/
				mTenpayHelper.installTenpayService(new TenpayInstallCancelListener(this), "/sdcard/paycache");
			} else {
				/* 步骤5：调用U-SAPP支付接口 */
				HashMap<String, String> params = new HashMap<String, String>();
				// Only token_id and bargainor_id go to the SDK; the other fields stay on this
				// object for the result handler.
				params.put("token_id", tokenId);
				params.put("bargainor_id", bargainorId);
				// 100 is the what code PayResultHandler2 matches; changing one requires changing
				// the other.
				mTenpayHelper.pay(params, handler, 100);
			}
		} else {
			// Reached when tokenId is null or shorter than 32 characters; no payment starts and no
			// callback fires.
			Toast.makeText(context, "订单信息不完整，请重试！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same flow as the overload above, but it also stores extra5, which the result handler passes
	 * to CardPayTask2 for PayNotifier callers.
	 */
	protected void startPay(String subject, String outTradeNo, float amount, String body, String attach, String tokenId, String bargainorId, String extra1, String extra2, String extra3, String extra4, String extra5) {

		this.outTradeNo = outTradeNo;
		this.amount = amount;
		this.body = body;
		this.attach = attach;
		this.subject = subject;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
		this.extra4 = extra4;
		this.extra5 = extra5;
		// 检验订单信息是否完整
		if (tokenId != null && tokenId.length() >= 32) {
			/* 步骤2：创建U-SAPP支付接口调用管理器 */
			final TenpayServiceHelper mTenpayHelper = new TenpayServiceHelper(context);
			/* 步骤2.1：开启日志 */
			mTenpayHelper.setLogEnabled(true);
			/* 步骤3：检测是否安装了U-SAPP支付控件*/
			if (!mTenpayHelper.isTenpayServiceInstalled(9)) {
				/* 步骤4：未安装U-SAPP支付控件，安装之*/
				mTenpayHelper.installTenpayService(new TenpayServiceCancelListener(this), "/sdcard/paycache");
			} else {
				/* 步骤5：调用U-SAPP支付接口 */
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("token_id", tokenId);
				params.put("bargainor_id", bargainorId);
				mTenpayHelper.pay(params, handler, 100);
			}
		} else {
			Toast.makeText(context, "订单信息不完整，请重试！", Toast.LENGTH_SHORT).show();
		}
	}
}
