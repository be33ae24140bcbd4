/*
 * Builds and shows an amount-entry pay dialog, then sends the payment to a PayManager method
 * chosen by a payment type code. showPayDialog builds the view with createDialogView, which wires
 * the confirm and cancel buttons to listeners that read and close this object's dialog and input
 * fields. On confirm, ConfirmClickListener checks the amount, stores a loading dialog in
 * progressDialog and calls pay, which starts the payment and dismisses that loading dialog. The
 * package-private fields are the state these listeners share, so createDialogView must run before
 * any button is clicked.
 */
package com.ixtenia.framework.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.framework.pay.balance.DefaultPayListenerProvider;
import com.ixtenia.framework.pay.balance.DialogBuilder;
import com.ixtenia.framework.pay.balance.DialogCallback;
import com.ixtenia.framework.pay.balance.PayNotifier;
import com.ixtenia.framework.pay.balance.ScreenMetrics;
import com.ixtenia.widget.LoadingDialog;

import java.util.List;

public class PayDialog {

	/**
	 * Set by showPayDialog and null until then, which is why the listeners check it before
	 * cancelling.
	 */
	Dialog dialog;
	/**
	 * Replaced on each createDialogView call; ConfirmClickListener reads the typed amount from it.
	 */
	EditText amountInput;
	/**
	 * pay dismisses this, so it must be assigned before pay is called, as ConfirmClickListener
	 * does.
	 */
	LoadingDialog progressDialog;
	private Button confirmButton;
	private Button cancelButton;

	/**
	 * Looks up the type code at paytypeindex and calls a PayManager start method, each with the
	 * same order fields and the default listener. Code 1 depends on the amount: 500.00 or more
	 * goes to startQueryPay and anything less to startPayment, so 499.99 uses startPayment. Code 2
	 * uses startTypedPay, 4 uses startChannelPay and 6 uses startQueryPay.
	 */
	public void pay(final Context context, final String orderId,
			final String subject, final float price, final String body,
			final String notifyUrl, final String extras,
			final PayNotifier payParams, final int paytypeindex,
			List paytypes) {
		// The list must hold Integer values, because each == below unboxes f.
		Integer f = (Integer) paytypes.get(paytypeindex);
		if (f == 1) {
			if (price >= 500.00f) {
				PayManager.getInstance(context).startQueryPay(context, orderId,
						subject, price, body, notifyUrl, extras,
						DefaultPayListenerProvider.getListener());
			} else {
				PayManager.getInstance(context).startPayment(context, orderId,
						subject, price, body, notifyUrl, extras,
						DefaultPayListenerProvider.getListener());
			}
		} else if (f == 2) {
			PayManager.getInstance(context).startTypedPay(context, orderId,
					subject, price, body, notifyUrl, extras,
					DefaultPayListenerProvider.getListener());
		} else if (f == 4) {
			PayManager.getInstance(context).startChannelPay(context, orderId,
					subject, price, body, notifyUrl, extras,
					DefaultPayListenerProvider.getListener());
		}else if (f == 6) {
            PayManager.getInstance(context).startQueryPay(context, orderId,
                    subject, price, body, notifyUrl, extras,
                    DefaultPayListenerProvider.getListener());
        }
		// Runs after whichever start method was chosen, and also when no code matched, so the
		// loading dialog from the confirm click is closed here in both cases.
		progressDialog.dismiss();
	}

	/**
	 * Builds the view, then shows it through DialogBuilder with a PayDismissCallback that cancels
	 * the stored dialog. The price argument is passed along, but the confirm path pays with the
	 * typed amount instead.
	 */
	public void showPayDialog(final Context context, final String orderId,
			final String subject, final float price, final String body,
			final String notifyUrl, final String extras, PayNotifier payParams,
			int paytypeindex, final List paytypes, String money) {
		final View content = createDialogView(context, orderId, subject, price,
				body, notifyUrl, extras, payParams, paytypeindex, paytypes,
				money);
		DialogBuilder DialogB = new DialogBuilder(context);
		DialogCallback cb = new PayDismissCallback(
				 this);
		dialog = DialogB.showDialog(content, cb);
		// A tap outside the dialog cancels it, just as the cancel button does.
		dialog.setCanceledOnTouchOutside(true);

	}
	
	/**
	 * Assembles the dialog content in code: a title built from money, spacers, a divider, a row
	 * with a label, the amount input and a unit label, then the cancel and confirm buttons. All of
	 * it sits inside a RelativeLayout sized to the display. It replaces amountInput and both
	 * buttons, so the listeners attached at the end tie this view to this PayDialog.
	 */
	public View createDialogView(final Context context, final String orderId, final String subject, final float price, final  String body,
	
	               final String notifyUrl, final String extras, PayNotifier payParams, int paytypeindex, List paytypes, String money){
	     LinearLayout  loginLayout = new LinearLayout(context);
		 ScreenMetrics.getInstance(context).getScreenWidth();
		 int  screenSizeType = ScreenMetrics.getInstance(context).getOrientation(context);
		 ViewGroup.LayoutParams layouParams = null;
		 int dialogWidth = 0;
		 // For orientation code 1 the width is doubled minus 50 before the halving below, so a 720
		 // px screen gives (1440 - 50) / 2 = 695 px. Any other code gives half the screen width,
		 // for example 360 px.
		 if(1 == screenSizeType){
		    dialogWidth = ScreenMetrics.getInstance(context).getScreenWidth() * 2 -50;
		 }else if(2 == screenSizeType){
		    dialogWidth =  ScreenMetrics.getInstance(context).getScreenWidth();
		 }else{
			dialogWidth =  ScreenMetrics.getInstance(context).getScreenWidth();						    
		 }
		layouParams = new ViewGroup.LayoutParams(dialogWidth/2,ViewGroup.LayoutParams.WRAP_CONTENT);
		loginLayout.setLayoutParams(layouParams);
		loginLayout.setOrientation(LinearLayout.VERTICAL);
		// Drawables are looked up by name in the host package at run time; getIdentifier returns 0
		// when the name is not found.
		loginLayout.setBackgroundResource(context.getResources().getIdentifier("wplogin_dialog_bg", "drawable", context.getPackageName()));
		loginLayout.setPadding(0, DialogBuilder.dpToPx(context, 16f), 0, 0);
		
		//添加头部标题视图
		View titleView = new DialogBuilder(context).buildTitleView(money, false, new NoopDismissCallback(this), false, false);
		loginLayout.addView(titleView);
		
		 //添加顶部透明视图
		LinearLayout topLayout = new LinearLayout(context);
		LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DialogBuilder.dpToPx(context, 8.0f));
		topLayout.setLayoutParams(params);
		loginLayout.addView(topLayout);
		//顶部标题线
		ImageView titleBottomLine = new ImageView(context);
		titleBottomLine.setBackgroundResource(context.getResources().getIdentifier("wplogin_title_bottom_line2", "drawable", context.getPackageName()));
		loginLayout.addView(titleBottomLine);
		
		//中间顶部透明视图
		LinearLayout centerTopLayout = new LinearLayout(context);
		params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DialogBuilder.dpToPx(context, 16.0f));
		centerTopLayout.setLayoutParams(params);
		loginLayout.addView(centerTopLayout);
		
		//中间布局
		LinearLayout tableRowLayout = new LinearLayout(context);
		tableRowLayout.setOrientation(LinearLayout.HORIZONTAL);
		tableRowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		tableRowLayout.setPadding(DialogBuilder.dpToPx(context, 16.0f), 0, 0, 0);
		tableRowLayout.setGravity(Gravity.LEFT);
		
		TextView leftTip = new TextView(context);
		leftTip.setText("充值金额： ");
		leftTip.setTextSize(16);
		leftTip.setTextColor(Color.BLACK);
		
		amountInput = new EditText(context);
		amountInput.setMaxLines(1);
		amountInput.setInputType(EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS);
		amountInput.setMinWidth(DialogBuilder.dpToPx(context, 100f));
		amountInput.setMaxWidth(DialogBuilder.dpToPx(context, 100f));
		
		TextView rightTip = new TextView(context);
		rightTip.setText(" 元");
		rightTip.setTextSize(16);
		rightTip.setTextColor(Color.BLACK);
		
		tableRowLayout.addView(leftTip);
		tableRowLayout.addView(amountInput);
		tableRowLayout.addView(rightTip);
		
		loginLayout.addView(tableRowLayout);

		//添加按钮布局
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setPadding(0, DialogBuilder.dpToPx(context, 16f), 0, 0);	
		
		
		
		LinearLayout registerLayout = new LinearLayout(context);
		registerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		registerLayout.setPadding(DialogBuilder.dpToPx(context, 16f), 0, DialogBuilder.dpToPx(context, 8f), 0);	
		registerLayout.setGravity(Gravity.LEFT);
		
		LinearLayout removeBindLayout = new LinearLayout(context);
		removeBindLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		removeBindLayout.setPadding(DialogBuilder.dpToPx(context, 8f), 0, DialogBuilder.dpToPx(context, 16f), 0);	
		removeBindLayout.setGravity(Gravity.RIGHT);
		
		//取消和确认按钮
		cancelButton = new DialogBuilder(context).createRegisterButton("取    消",false);
		this.confirmButton = new DialogBuilder(context).createLoginButton("确    定", false);
		registerLayout.addView(cancelButton);
		removeBindLayout.addView(this.confirmButton);
		
		buttonLayout.addView(registerLayout);
		buttonLayout.addView(removeBindLayout);
		loginLayout.addView(buttonLayout);
		
		
		
		
		//添加底部透明视图
		LinearLayout bottomLayout = new LinearLayout(context);
		params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DialogBuilder.dpToPx(context, 16.0f));
		bottomLayout.setLayoutParams(params);
		loginLayout.addView(bottomLayout);
		
		RelativeLayout relativeLayout = new RelativeLayout(context);
		// The root is sized to the activity's display, so context must be an Activity; the cast
		// throws for any other Context.
		int  dialog_width = ((Activity) context).getWindowManager()
		.getDefaultDisplay().getWidth();
		int dialog_height = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();

		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(dialog_width,
				dialog_height));
		relativeLayout.addView(loginLayout);
		//添加事件
		this.confirmButton.setOnClickListener(new ConfirmClickListener(this, context, 
				paytypes, paytypeindex, orderId, subject, body, notifyUrl, extras, payParams));
		cancelButton.setOnClickListener( new CancelClickListener(this));
		return relativeLayout;
	}

}
