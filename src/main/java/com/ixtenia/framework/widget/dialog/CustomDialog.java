/*
 * Wraps an Android Dialog whose content view is built in the constructor: a white vertical panel
 * holding the title, the message and a right-aligned bar of text buttons. Setters return this for
 * chaining. Each public addButton overload adapts one listener type into a click listener that
 * passes this wrapper back, and appends a button in call order. The button clicks do not close the
 * dialog; a listener has to call dismiss.
 */
package com.ixtenia.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog built in code: title, message and a row of buttons, each added with its
 * listener. Built with chained calls, then show().
 */
public class CustomDialog implements ActionDialog {
	private final Dialog dialog;
	private final TextView titleView;
	private final TextView messageView;
	private final LinearLayout buttonBar;

	public CustomDialog(Context context) {
		dialog = new Dialog(context);
		// Must come before setContentView, because Android refuses window features once content
		// has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Converts 16 dp to pixels; at density 2 this is 32 px, and the bottom padding is half of
		// that.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(pad, pad, pad, pad / 2);
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setTextColor(Color.BLACK);
		messageView = new TextView(context);
		messageView.setPadding(0, pad / 2, 0, pad / 2);
		buttonBar = new LinearLayout(context);
		buttonBar.setGravity(Gravity.RIGHT);
		root.addView(titleView);
		root.addView(messageView);
		root.addView(buttonBar);
		dialog.setContentView(root);
	}

	public CustomDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public CustomDialog setTitle(String title) {
		titleView.setText(title);
		return this;
	}

	public CustomDialog setMessage(String message) {
		messageView.setText(message);
		return this;
	}

	/**
	 * The listener is only dereferenced when the button is clicked, so it must be non-null by
	 * then.
	 */
	public CustomDialog addButton(String text, final DialogConfirmListener listener) {
		return addButton(text, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onConfirm(CustomDialog.this);
			}
		});
	}

	public CustomDialog addButton(String text, final DialogDismissListener listener) {
		return addButton(text, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDismiss(CustomDialog.this);
			}
		});
	}

	public CustomDialog addButton(String text, final OnConfirmClickListener listener) {
		return addButton(text, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(CustomDialog.this);
			}
		});
	}

	public CustomDialog addButton(String text, final OnCancelClickListener listener) {
		return addButton(text, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(CustomDialog.this);
			}
		});
	}

	/**
	 * The public overloads are chosen by the listener's static type, so a bare null argument would
	 * be ambiguous at compile time.
	 */
	private CustomDialog addButton(String text, View.OnClickListener listener) {
		TextView button = new TextView(dialog.getContext());
		int pad = (int) (12 * dialog.getContext().getResources().getDisplayMetrics().density);
		button.setPadding(pad, pad, pad, pad);
		button.setText(text);
		button.setOnClickListener(listener);
		buttonBar.addView(button);
		return this;
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void dismiss() {
		dialog.dismiss();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}
}
