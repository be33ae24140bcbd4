/*
 * Legacy wallet recharge entry point, kept as a lazily created singleton. The first getInstance
 * builds the shared HTTP client and the encrypted device parameters, then starts an activation
 * check in the background. Each start method gives one channel to its own async task. startPayment
 * and startTypedPay instead delegate to PaySdk and convert its callback to the PayNotifier form.
 * The static fields hold state shared by every instance: request parameters, the pay-type order
 * from the activation reply and merchant settings.
 */
package com.ixtenia.framework.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.ixtenia.framework.pay.balance.PayNotifier;

import org.w3c.dom.Document;

/**
 * 钱包充值(旧版支付流程)：激活、设备参数、各充值渠道的入口，以及支付宝合作方信息
 */
public class PayManager {

	static PayHttpClient netConfig;
	private static PayManager instance = null;
	static String requestParams = "";
	// 支付方式顺序，激活结果中的 Pay_Type
	static String payOrder = "1,2,4,3,6,5";
	// 合作方 partner
	static String serverUrl = "";
	// 卖家 seller
	static String signKey = "";
	// RSA 私钥
	static String notifyUrl = "";
	// 通知地址
	static String merchantKey = "";

	Context context;
	String baseParams = "";
	String udid = "";
	String deviceId = "";
	String channel = "";
	// 银联支付返回的 pay_uuid、商户订单号和结果回调，支付插件返回后查单用
	String orderId = "";
	String orderToken = "";
	PayNotifier payCallback;

	final Handler handler = new Handler();

	private PayManager(Context context) {
		this.context = context;
		// Device parameters are built only while the static copy is empty, so later instances
		// reuse them. The activation check runs for every new instance.
		if ("".equals(requestParams))
			requestParams = buildBaseParams(context);
		new ActiveCheckTask(this).execute(new Void[0]);
	}

	public static PayManager getInstance(Context context) {
		if (netConfig == null)
			netConfig = new PayHttpClient(context);
		// A new instance is made while requestParams is still empty, for example when building the
		// query failed. So each call retries until the parameters exist, and the newest context
		// replaces the old one.
		if (instance == null || "".equals(requestParams))
			instance = new PayManager(context);
		return instance;
	}

	/**
	 * 设备参数(加密)，与 PaySdk 的请求参数相同
	 */
	String buildBaseParams(Context context) {
		// A throwaway PaySdk builds the query, so these parameters match what PaySdk sends. The
		// call also fills this instance's udid, deviceId and channel.
		PaySdk device = new PaySdk();
		baseParams = device.buildRequestQuery(context);
		udid = device.udid;
		deviceId = device.deviceId;
		channel = device.channel;
		return baseParams;
	}

	/**
	 * 激活结果：Success 为 true 时成功，同时取得支付方式顺序
	 */
	static boolean handleActiveResponse(PayManager manager, String response) {
		Document doc = PayHelper.parseXml(response);
		// A reply that does not parse fails activation and leaves payOrder unchanged.
		if (doc == null || doc.getElementsByTagName("Version") == null)
			return false;
		payOrder = PayHelper.getNodeText(doc.getElementsByTagName("Pay_Type"));
		// A missing or empty Pay_Type falls back to 5,1,2,4,3,6, which differs from the initial
		// 1,2,4,3,6,5.
		if (PayHelper.isEmpty(payOrder))
			payOrder = "5,1,2,4,3,6";
		// Success must be exactly the text true, so True or 1 fail.
		return "true".equals(PayHelper.getNodeText(doc.getElementsByTagName("Success")));
	}

	/** 银联支付 */
	public void startQueryPay(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl, PayNotifier notifier) {
		// Each call runs a fresh task, because an AsyncTask can execute only once.
		new UnionPayTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, notifier)
				.execute(new Void[0]);
	}

	/** 银行卡支付，结果转给 notifier */
	public void startPayment(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl, PayNotifier notifier) {
		PaySdk.getInstance(context).startWxPay(context, orderId, userId, price, goodsName, details, notifyUrl,
				relay(notifier));
	}

	/** 支付宝支付，结果转给 notifier */
	public void startTypedPay(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl, PayNotifier notifier) {
		PaySdk.getInstance(context).startAlipay(context, orderId, userId, price, goodsName, details, notifyUrl,
				relay(notifier));
	}

	/** 财付通支付 */
	public void startChannelPay(Context context, String orderId, String userId, float price, String goodsName,
			String details, String notifyUrl, PayNotifier notifier) {
		new TenpayTask(this, context, orderId, userId, price, goodsName, details, notifyUrl, notifier)
				.execute(new Void[0]);
	}

	/** 充值卡充值 */
	public void startDialogTask(Context context, Dialog dialog, String orderId, String userId, String cardNum,
			String cardPwd, int amount, String goodsName, String goodsDesc, String syncUrl, float price,
			PayNotifier notifier) {
		new RechargeTask(this, context, dialog, orderId, userId, cardNum, cardPwd, amount, goodsName, goodsDesc,
				syncUrl, price, notifier).execute(new Void[0]);
	}

	/** 充值卡充值后查单，到账后查支付结果 */
	public void startPaymentWithDialog(Context context, String userId, String orderId, String goodsName,
			String goodsDesc, String payType, String payUuid, PayNotifier notifier, ProgressDialog progressDialog) {
		new OrderQueryTask(this, userId, context, orderId, goodsName, goodsDesc, payType, payUuid, notifier,
				progressDialog).execute(new Void[0]);
	}

	/**
	 * Converts PaySdk's callback to PayNotifier. On result 0 the amount is passed as text, so
	 * 12.5f becomes "12.5"; otherwise "0" is passed. The extra info is dropped, and a null
	 * notifier ignores the result.
	 */
	private static PayCallback relay(final PayNotifier notifier) {
		return new PayCallback() {
			@Override
			public void onPayResult(Context context, String orderId, int result, String message, int channel,
					float payAmount, String extInfo) {
				if (notifier != null)
					notifier.onPayResult(context, result, message, result == 0 ? "" + payAmount : "0", "0",
							orderId, channel);
			}
		};
	}
}
