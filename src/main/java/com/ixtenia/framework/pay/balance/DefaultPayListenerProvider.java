/*
 * Shows the logged-in payment page, built in code from order and balance values held in static
 * fields. The long newInstance stores those values, takes the payment callback from
 * BalanceDialogFragment and sets PaySdk's session token, then calls the short one. The short one
 * records the pager and makes a new instance current. onCreateView also makes the showing instance
 * current, so getListener and startPayment bind recharge results to the page on screen. The root,
 * pay button, account switch and recharge list each receive this fragment through their listeners.
 */
package com.ixtenia.framework.pay.balance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.framework.pay.PayCallback;
import com.ixtenia.framework.pay.PayDialog;
import com.ixtenia.framework.pay.PaySdk;
import com.ixtenia.framework.pay.PayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包对话框第 2 页：订单金额、余额、余额支付，以及余额充值方式(1 银行卡，2 支付宝，4 财付通，6 银联)。
 * 订单和余额放在静态字段里，页面重建后仍可读到。
 */
public class DefaultPayListenerProvider extends Fragment {

	/**
	 * Order amount in yuan, shown on the page; 0 until the long newInstance sets it, like the
	 * balance below.
	 */
	static float amount = 0;
	static float balance = 0;
	static String partnerId = "";
	static String orderId = "";
	static String currency = "";
	static String subject = "";
	static String detail = "";
	// 余额支付时交给收银台的回调
	static PayCallback listener;
	static PayViewPager pageSwitcher;
	static ProgressDialog progressDialog;
	/**
	 * Instance that each new RechargeNotifier is bound to; replaced by every newInstance and every
	 * onCreateView.
	 */
	private static DefaultPayListenerProvider current;

	/**
	 * Balance text of the latest view; each onCreateView replaces it.
	 */
	TextView balanceView;

	public static DefaultPayListenerProvider newInstance(PayViewPager pager) {
		pageSwitcher = pager;
		current = new DefaultPayListenerProvider();
		return current;
	}

	/**
	 * 登录后的支付页：sessionToken 为钱包账号，scale 为余额
	 */
	public static DefaultPayListenerProvider newInstance(String partnerId, String orderId, float amount,
			String sessionId, String currency, String subject, OnPayListener onPayListener, PayViewPager pager,
			String sessionToken, float scale) {
		DefaultPayListenerProvider.partnerId = partnerId;
		DefaultPayListenerProvider.orderId = orderId;
		DefaultPayListenerProvider.amount = amount;
		DefaultPayListenerProvider.currency = currency;
		DefaultPayListenerProvider.subject = subject;
		// Read from BalanceDialogFragment at this call, so a later change there does not reach
		// this page.
		DefaultPayListenerProvider.listener = BalanceDialogFragment.callback;
		DefaultPayListenerProvider.balance = scale;
		// The session token goes into PaySdk's static field, which the rest of the SDK shares.
		PaySdk.sessionToken = sessionToken;
		return newInstance(pager);
	}

	/**
	 * 充值结果：成功时更新余额
	 */
	public static PayNotifier getListener() {
		// Creates a new notifier on each call, bound to whichever instance is current at that
		// moment.
		return new RechargeNotifier(current);
	}

	public static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * 按选中的充值方式打开充值金额对话框
	 */
	static void startPayment(DefaultPayListenerProvider provider, Activity activity, String orderId,
			String partnerId, float amount, String currency, String subject, String detail,
			ProgressDialog progress, int payType, List payTypes) {
		new PayDialog().showPayDialog(activity, orderId, partnerId, amount, subject, detail, "", getListener(),
				payType, payTypes, currency);
	}

	/**
	 * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse. For
	 * example, radius 10 with "#FF6600" gives an orange shape with 10 px corners.
	 */
	public Drawable buildRoundedDrawable(float radius, String color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		drawable.setColor(Color.parseColor(color));
		return drawable;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Activity activity = getActivity();
		// Makes a recreated page the target of later recharge results.
		current = this;
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(20, 20, 20, 20);
		root.setOnClickListener(new DismissRunnable(this));

		TextView order = new TextView(activity);
		// subject and amount are read from the statics when the view is built, so later changes
		// show only after a rebuild.
		order.setText(subject + "  ￥" + PayUtils.formatPrice(amount));
		order.setTextColor(Color.BLACK);
		root.addView(order);

		balanceView = new TextView(activity);
		balanceView.setText("￥" + PayUtils.formatPrice(balance));
		balanceView.setTextColor(Color.BLACK);
		root.addView(balanceView);

		Button payButton = new Button(activity);
		payButton.setText("余额支付");
		payButton.setOnClickListener(new DesEncryptor(this));
		root.addView(payButton);

		TextView switchAccount = new TextView(activity);
		switchAccount.setText("切换账号");
		switchAccount.setOnClickListener(new PageSwitchListener(this));
		root.addView(switchAccount);

		// Labels and type codes pair by index, so both lists must keep the same order. The adapter
		// gets a modifiable copy of the codes because Arrays.asList is fixed-size.
		List labels = Arrays.asList("银行卡充值", "支付宝充值", "财付通充值", "银联充值");
		List payTypes = Arrays.asList(1, 2, 4, 6);
		Map icons = new HashMap();
		// Every pay type gets icon 0.
		for (Object type : payTypes)
			icons.put(type, 0);
		ListView list = new ListView(activity);
		list.setAdapter(new PaymentOptionAdapter(this, activity, labels, new ArrayList(payTypes), icons));
		root.addView(list);
		return root;
	}
}
