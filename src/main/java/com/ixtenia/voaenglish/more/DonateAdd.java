/*
 * Donation screen: the user types an amount and picks a rank-list background colour from a grid,
 * then payment goes through PaySdk's cashier view. A donate record is saved only after the payment
 * listener reports success, using the city and colour held in fields. onCreate wires the grid and
 * three click targets and sends message 1 to the handler. showPayDialog offers other ways to give
 * support when payment is not completed.
 */
package com.ixtenia.voaenglish.more;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ixtenia.framework.pay.PaySdk;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.MyUser;
import com.ixtenia.voaenglish.entity.donate;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;

/**
 * 赞助：选择金额和排行榜背景色，经支付收银台付款，付款成功才记录
 */
public class DonateAdd extends ThemedActivity {
	Handler handler19 = new DonateHandler(this);
	Dialog payDialog;
	float money = 10;
	// 1 已支付，0 未支付
	int payState = 0;
	String city = "";
	int bgColor = 0;
	BaseAdapter gridAdapter;
	private EditText moneyInput;

	void startPay() {
		try {
			// Blank or non-numeric input becomes 0, which the check below rejects, as it does any
			// amount under 1, e.g. 0.5.
			this.money = Float.parseFloat(this.moneyInput.getText().toString().trim());
		} catch (Exception e) {
			this.money = 0;
		}
		if (this.money < 1) {
			showTextToast("请输入赞助金额");
			return;
		}
		// The millisecond timestamp gives each attempt its own order id, such as "donate" followed
		// by the current time.
		String orderId = "donate" + System.currentTimeMillis();
		PaySdk.getInstance(this).openPayView(this, orderId, AppUtils.getUniqueDeviceId(this), this.money,
				localize("赞助"), localize("赞助") + this.money + localize("元"), "", new PayResultListener(this));
	}

	void runBackgroundTask() {
		// IpFetchTask runs on its own thread rather than on the UI thread.
		new Thread(new IpFetchTask(this)).start();
	}

	/**
	 * 只在支付成功后调用，保存一条赞助记录
	 */
	void saveDonate(float payMoney, int orderType) {
		donate d = new donate();
		MyUser user = AppImageUtils.getCurrentUser();
		d.setUserInfo(user);
		// Falls back to the anonymous label when there is no user or the nickname is blank.
		d.setUsername(user != null && AppUtils.isNotBlank(user.getNick()) ? user.getNick() : localize("匿名"));
		d.setMoney(payMoney);
		d.setCity(this.city);
		d.setBgColor(this.bgColor);
		d.setTag(orderType);
		// orderType is stored both as the tag and as the pay type, and the device id below fills
		// both onlyid and installId.
		d.setPay_type(orderType);
		d.setOnlyid(AppUtils.getUniqueDeviceId(this));
		d.setInstallId(AppUtils.getUniqueDeviceId(this));
		d.save(this, new DonateSaveListener(this));
	}

	/**
	 * 支付未完成时提供其他支持方式：好评、微信赞助
	 */
	void showPayDialog() {
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { localize("给个好评"), localize("微信赞助") }));
		list.setOnItemClickListener(new MarketItemClickListener(this));
		this.payDialog = new Dialog(this);
		this.payDialog.setTitle(localize("其他支持方式"));
		this.payDialog.setContentView(list);
		this.payDialog.show();
	}

	@Override
	protected void initContent() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_add_donate);
		this.moneyInput = (EditText) findViewById(R.id.donate_money_input);
		GridView grid = (GridView) findViewById(R.id.donate_color_grid);
		this.gridAdapter = new ColorAdapter(this);
		grid.setAdapter(this.gridAdapter);
		grid.setOnItemClickListener(new ColorItemClickListener(this));
		findViewById(R.id.donate_button).setOnClickListener(new DonateButtonClickListener(this));
		findViewById(R.id.donate_second_button).setOnClickListener(new DonateSecondClickListener(this));
		findViewById(R.id.donate_layout).setOnClickListener(new DonateLayoutClickListener(this));
		this.handler19.sendEmptyMessage(1);
	}
}
