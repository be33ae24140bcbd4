/*
 * Cashier activity: it reads the order from the launching intent, lists the allowed pay methods
 * and sends the chosen one to PaySdk. The pay-type list comes from the intent's PayType or, when
 * that is empty, from PaySdk.payTypeOrder, and each id indexes the names table. Static fields let
 * other classes reach the pay callback, the open activity and the dialog size without a reference.
 * PaySdk gets whatever callback is set when a method is picked, and onDestroy clears the fields
 * tied to the activity.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ixtenia.framework.pay.balance.LoginResultListener;
import com.ixtenia.framework.pay.balance.PayNotifier;

/**
 * 收银台：列出支付方式，点选后交给PaySdk对应的支付渠道
 */
public class PayView extends Activity {

	public static LinearLayout balanceLayout;
	public static TextView balanceText;
	public static String appId = "";
	private static PayCallback payCallback;
	private static PayView current;
	private static int dialogWidth = 0;
	private static int dialogHeight = 0;

	String orderId, subject, body, attach, extra;
	float amount;
	BaseAdapter payAdapter;

	public static void setPayCallback(PayCallback callback) {
		payCallback = callback;
	}

	public static PayCallback getInstance() {
		return payCallback;
	}

	/**
	 * 钱包登录结果交给当前收银台
	 */
	public static LoginResultListener getLoginListener() {
		// current is read at call time, so with no cashier open the listener is built with null.
		return new LoginCallback(current);
	}

	public PayNotifier getPayNotifier() {
		return new PayResultCallback(this);
	}

	public static int getDialogWidth() {
		return dialogWidth;
	}

	public static int getDialogHeight() {
		return dialogHeight;
	}

	/**
	 * 圆角背景
	 */
	public Drawable createBackground(int radius, String color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		drawable.setColor(Color.parseColor(color));
		return drawable;
	}

	/**
	 * 按支付方式编号发起支付：1 银行卡，2 支付宝，3 充值卡，4 财付通，5 余额，6 银联
	 */
	public void pay(PayView view, String orderId, String subject, String body, float amount, String attach,
			String extra, String appId, int position, List ids) {
		// ids holds the type codes in display order, so position selects a code, not a fixed
		// channel. With PayType 2,1, position 0 starts startAlipay.
		String type = (String) ids.get(position);
		PaySdk sdk = PaySdk.getInstance(view);
		if ("1".equals(type)) {
			sdk.startWxPay(view, orderId, attach, amount, subject, body, extra, payCallback);
		} else if ("2".equals(type)) {
			sdk.startAlipay(view, orderId, attach, amount, subject, body, extra, payCallback);
		} else if ("3".equals(type)) {
			sdk.showPayDialog(view, orderId, attach, amount, subject, body, extra, payCallback);
		} else if ("4".equals(type)) {
			sdk.startQuickPay(view, orderId, attach, amount, subject, body, extra, payCallback);
		} else if ("6".equals(type)) {
			sdk.startUnionPay(view, orderId, attach, amount, subject, body, extra, payCallback);
		} else if (PaySdk.scale < amount) {
			Toast.makeText(view, "余额不足", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		this.orderId = getIntent().getStringExtra("OrderId");
		this.attach = getIntent().getStringExtra("UserId");
		this.subject = getIntent().getStringExtra("GoodsName");
		this.amount = getIntent().getFloatExtra("Price", 0);
		this.body = getIntent().getStringExtra("Details");
		this.extra = getIntent().getStringExtra("NotifyUrl");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Later dialogs are sized to four fifths of the screen width and half its height, so
		// 1080x1920 gives 864x960.
		dialogWidth = dm.widthPixels * 4 / 5;
		dialogHeight = dm.heightPixels / 2;
		// Index 0 is blank so that codes 1 to 6 index the names directly.
		String[] names = { "", "银行卡支付", "支付宝支付", "充值卡支付", "财付通支付", "余额支付", "银联支付" };
		List<String> items = new ArrayList<String>();
		List<String> ids = new ArrayList<String>();
		Map<String, Integer> images = new HashMap<String, Integer>();
		String payType = getIntent().getStringExtra("PayType");
		for (String id : (PayUtils.isEmpty(payType) ? PaySdk.payTypeOrder : payType).split(",")) {
			try {
				// A non-number or an out-of-range code throws before any add, so its name, id and
				// icon are skipped together. Duplicate codes are listed twice.
				items.add(names[Integer.parseInt(id.trim())]);
				ids.add(id.trim());
				images.put(id.trim(), 0);
			} catch (Exception e) {
			}
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(this.subject + "  ￥" + PayUtils.formatPrice(this.amount));
		title.setPadding(20, 20, 20, 20);
		root.addView(title);
		ListView list = new ListView(this);
		this.payAdapter = new PayItemAdapter(this, this, items, ids, images);
		list.setAdapter(this.payAdapter);
		root.addView(list);
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		// Clears the statics tied to this activity so they do not outlive it. payCallback and the
		// dialog size stay set.
		balanceLayout = null;
		balanceText = null;
		current = null;
		super.onDestroy();
	}
}
