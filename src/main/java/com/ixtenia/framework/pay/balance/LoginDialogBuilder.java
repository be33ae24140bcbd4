/*
 * Builds the wallet-account login dialog in code and holds the widgets and the saved-account popup
 * that the listeners in this package read and change. show builds the view and then keeps the
 * Dialog, which login, register and result callbacks cancel. buildLoginView prefills the fields
 * from the last pay-login name or, failing that, the last saved account, and wires the login and
 * register buttons. showAccountPopup builds the dropdown on demand; the dropdown and delete
 * listeners call it again whenever the account list changes.
 */
package com.ixtenia.framework.pay.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixtenia.framework.pay.PayCallback;

import java.util.List;

public class LoginDialogBuilder {

	EditText passwordEdit;
	EditText usernameEdit;
	private Button registerButton;
	private Button loginButton;
	Dialog dialog;
	/**
	 * Null until the dropdown is first opened, and set back to null when a delete leaves no
	 * accounts.
	 */
	PopupWindow accountPopup;
	/**
	 * Row height for the dropdown, set by showAccountPopup before the adapter first uses it.
	 */
	int itemHeight;

	/**
	 * The view must be built first because it sets the field and button members that the callbacks
	 * rely on.
	 */
	public void show(Context context, String appId, String orderId,
			String orderDescription, String extraInfo, float amount, String contentId,
			PayCallback payCallback, LoginResultListener loginResultListener, PayCallbackBase payCallbackBase) {
		View v = buildLoginView(context, appId, orderId, orderDescription, extraInfo,
				amount, contentId, payCallback, loginResultListener, payCallbackBase);
		// The result callback gets orderId as its pay type and contentId as its extra.
		dialog = new DialogBuilder(context).showDialog(v, new LoginResultCallback(
				this, orderId, payCallback, context, appId, orderDescription, amount,
				contentId));
	}

	/**
	 * The username field must already be laid out, because both the row height and the popup width
	 * are read from its current size.
	 */
	final void showAccountPopup(Context context, List list, EditText usernameEdit,
			EditText passwordEdit) {
		// For example, a 48-pixel-high username field gives 56-pixel rows.
		itemHeight = 8 + usernameEdit.getHeight();
		// With two or more names, the saved last-login name is dropped from the list passed in.
		// This changes that list, and later row positions refer to the shorter list.
		if (list.size() > 1) {
			SharedPreferences sharedpreferences = context.getSharedPreferences("com.wanpu.login", 0);
			String s = sharedpreferences.getString("last_login_username", "");
			if (!"".equals(s)) {
				list.remove(s);
			}
		}
		AccountListAdapter adapter = new AccountListAdapter(this, context,
				list, usernameEdit, passwordEdit);
		ListView listview = new ListView(context);
		listview.setCacheColorHint(Color.parseColor("#00000000"));
		listview.setDivider(null);
		listview.setAdapter(adapter);
		// The popup is focusable and touchable outside, and is given a background drawable, so a
		// tap outside or Back closes it.
		accountPopup = new PopupWindow(listview, usernameEdit.getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		accountPopup.setFocusable(true);
		accountPopup.setOutsideTouchable(true);
		ShapeDrawable round = new ShapeDrawable(new RoundRectShape(
				new float[] { 0, 0, 0, 0, 0, 0, 0, 0 }, null, null));
		round.getPaint().setColor(Color.parseColor("#fcfcfc"));
		accountPopup.setBackgroundDrawable(round);
	}

	/**
	 * Returns a RelativeLayout the size of the screen holding the centred login card; context must
	 * be an Activity, because it is cast to read the display size.
	 */
	public View buildLoginView(final Context context, final String appId,
			final String orderId, final String orderDescription, final String extraInfo,
			float amount, final String contentId, final PayCallback payCallback,
			final LoginResultListener loginResultListener, final PayCallbackBase payCallbackBase) {
		List namelist = new AccountStore(context)
				.getUsernames(new AccountStore(context).loadAccounts());
		String accountName = "";
		String passWord = "";
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				"com.wanpu.login", 0);
		String lastName = sharedpreferences.getString(
				"last_paylogin_username", "");
		// The last pay-login name takes priority. Without one, the newest saved account is used,
		// and with no accounts both fields start empty.
		if (lastName == null || "".equals(lastName)) {
			// 查询本地最后一个账号
			if (namelist.size() > 0) {
				accountName = (String) namelist.get(namelist.size() - 1);
				passWord = new AccountStore(context)
						.getPassword(accountName);
			}
		} else {
			accountName = lastName;
			passWord = new AccountStore(context)
					.getPassword(accountName);
		}
		// 定义背景布局
		LinearLayout rootView = new LinearLayout(context);
		ScreenMetrics sm = ScreenMetrics
				.getInstance(context);
		sm.getScreenWidth();
		int orientation = ScreenMetrics.getInstance(
				context).getOrientation(context);
		int width;
		// Card width is half of the computed width. For example, with a screen width of 720,
		// orientation 1 gives (720*2-50)/2 = 695 and any other value gives 360.
		if (1 == orientation) {
			width = ScreenMetrics
					.getInstance(context).getScreenWidth() * 2 - 50;
		} else if (2 == orientation) {
			width = ScreenMetrics
					.getInstance(context).getScreenWidth();
		} else {// 相同
			width = ScreenMetrics
					.getInstance(context).getScreenWidth();
		}
		ViewGroup.LayoutParams rootViewLP = new ViewGroup.LayoutParams(
				width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(rootViewLP);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(context.getResources().getIdentifier(
				"wplogin_dialog_bg", "drawable", context.getPackageName()));
		// 设置内部间隔
		rootView.setPadding(0, DialogBuilder.dpToPx(context, 16), 0, 0);

		// 定义title，设置布局参数
		rootView.addView(new DialogBuilder(context).buildTitleView("余额钱包账号登录", false,
				new NoOpCallback(this), false, false));
		// 设置底部分割图的位置
		LinearLayout v1 = new LinearLayout(context);
		LinearLayout.LayoutParams lpv1 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				DialogBuilder.dpToPx(context, 8));
		v1.setLayoutParams(lpv1);
		rootView.addView(v1);
		// 分割图
		ImageView v = new ImageView(context);
		v.setBackgroundResource(context.getResources().getIdentifier(
				"wplogin_title_bottom_line2", "drawable",
				context.getPackageName()));
		rootView.addView(v);

		LinearLayout v2 = new LinearLayout(context);
		LinearLayout.LayoutParams lpv2 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				DialogBuilder.dpToPx(context, 16));
		v2.setLayoutParams(lpv2);
		rootView.addView(v2);

		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout login_content = new LinearLayout(context);
		login_content.setOrientation(LinearLayout.VERTICAL);
		login_content.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// The dropdown arrow of the account input is enabled only when more than one account is
		// saved.
		boolean ismoreAccount = false;
		List Accountlist = new AccountStore(context)
				.getUsernames(new AccountStore(context).loadAccounts());
		if (Accountlist.size() > 1) {
			ismoreAccount = true;
		}
		// The builder returns the row container at index 0 and the EditText at index 1; the
		// password input is built first so its paddings can be copied into the account input.
		List listPassword = new DialogBuilder(context).buildPasswordInput(passWord, false, false);
		passwordEdit = (EditText) listPassword.get(1);
		passwordEdit.setText(passWord);
		List listAccount = new DialogBuilder(context).buildAccountInput(accountName,
				new ClearPasswordCallback(this), new AccountDropdownCallback(
						this, context), ismoreAccount, passwordEdit
						.getPaddingLeft(), passwordEdit.getPaddingTop(),
				passwordEdit.getPaddingBottom());
		usernameEdit = (EditText) listAccount.get(1);
		login_content.addView((View) listAccount.get(0));
		LinearLayout v3 = new LinearLayout(context);
		LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				DialogBuilder.dpToPx(context, 16));
		v3.setLayoutParams(lpl);
		login_content.addView(v3);
		login_content.addView((View) listPassword.get(0));
		// 设置内容
		content.addView(login_content);
		rootView.addView(content);

		// Button 子布局
		LinearLayout buttonContent = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonContent.setLayoutParams(lp);
		buttonContent.setOrientation(LinearLayout.HORIZONTAL);
		buttonContent.setPadding(0, DialogBuilder.dpToPx(context, 16), 0, 0);

		LinearLayout registerContent = new LinearLayout(context);
		registerContent.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		registerContent.setPadding(DialogBuilder.dpToPx(context, 16), 0,
				DialogBuilder.dpToPx(context, 8), 0);
		registerContent.setGravity(Gravity.LEFT);

		LinearLayout loginContent = new LinearLayout(context);
		loginContent.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		loginContent.setPadding(DialogBuilder.dpToPx(context, 8), 0,
				DialogBuilder.dpToPx(context, 16), 0);
		loginContent.setGravity(Gravity.RIGHT);

		registerButton = new DialogBuilder(context).createRegisterButton("注    册", false);
		loginButton = new DialogBuilder(context).createLoginButton("登    录", false);

		registerContent.addView(registerButton);
		loginContent.addView(loginButton);
		buttonContent.addView(registerContent);
		buttonContent.addView(loginContent);

		LinearLayout v4 = new LinearLayout(context);
		LinearLayout.LayoutParams lpv5 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				DialogBuilder.dpToPx(context, 16));
		v4.setLayoutParams(lpv5);

		rootView.addView(buttonContent);
		rootView.addView(v4);
		// The outer layout is sized to the full display reported by the activity's window manager.
		RelativeLayout root = new RelativeLayout(context);
		int screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		int screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
		root.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
				screenHeight));
		root.addView(rootView);

		// Both listeners copy the order details at build time, so the values shown in this view
		// are the ones used for login or registration.
		loginButton.setOnClickListener(new LoginClickListener(this, context, appId,
				orderId, orderDescription, extraInfo, amount, contentId, payCallback,
				loginResultListener));
		registerButton.setOnClickListener(new RegisterClickListener(this, context,
				appId, orderId, orderDescription, extraInfo, amount, contentId,
				payCallback, loginResultListener, payCallbackBase));
		return root;
	}
}
