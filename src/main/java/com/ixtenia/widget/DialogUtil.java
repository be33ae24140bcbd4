/*
 * Builds and shows the app's styled dialogs: a centred message dialog with themed buttons wired to
 * click listeners, and a bottom-anchored list dialog whose rows report their index to an
 * InputCallback. Both inflate a layout resource, set it as content, wire listeners, size the
 * window through its LayoutParams, then call show() and return the shown Dialog. The screen-size
 * helpers cast the context to Activity to reach its WindowManager, and both builders call one of
 * them, so every context passed in must be an Activity or a ClassCastException is thrown.
 */
package com.ixtenia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;

/**
 * Dialog util.
 */
public class DialogUtil {

	public static int getScreenWidth(Context context) {
		// getMetrics fills this object in place; widthPixels and heightPixels follow the current
		// rotation, so they swap when the device turns.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * Always passes type 1, so the cancel_s button is hidden and the vertical divider shown; the
	 * title comes from the dialog_title string resource.
	 */
	public static Dialog showMessage(Context context, String msg,
			DialogCallback callBack) {
		String title = context.getResources().getString(R.string.dialog_title);
		return createMessageDialog(context, title, msg, callBack, 1);
	}

	private static Dialog createMessageDialog(Context context, String title,
			String msg, final DialogCallback callback, int type) {
		final Dialog d = new Dialog(context, R.style.MyDialogStyle);
		// Not cancelable, so neither the back key nor an outside touch closes it; the buttons are
		// the only way out.
		d.setCancelable(false);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_dialog_message, null);
		d.setContentView(view);

		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title); // title
		tvTitle.setText(title);
		TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_msg);
		tvContent.setText(msg);
		// Any type except 2 hides cancel_s and shows vertical_divider; with type 2 both stay as
		// the layout defines them.
		if (type != 2) {
			TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_s);
			cancelBtn.setVisibility(View.GONE);
			cancelBtn
					.setTextColor(ThemedActivity.getThemeIconColor(context, 1));
			view.findViewById(R.id.vertical_divider)
					.setVisibility(View.VISIBLE);
		}
		TextView ok = (TextView) view.findViewById(R.id.ok);
		ok.setTextColor(ThemedActivity.getThemeIconColor(context, 1));
		ok.setOnClickListener(new DialogPositiveClickListener(d, callback));
		TextView no = (TextView) view.findViewById(R.id.no);
		no.setTextColor(ThemedActivity.getThemeIconColor(context, 1));
		no.setOnClickListener(new DialogNegativeClickListener(d, callback));
		// cancel_s is looked up again and wired even when hidden, so the same callback also
		// reaches DismissThenCallbackListener.
		TextView c = (TextView) view.findViewById(R.id.cancel_s);
		c.setTextColor(ThemedActivity.getThemeIconColor(context, 1));
		c.setOnClickListener(new DismissThenCallbackListener(d, callback));

		Window dialogWindow = d.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// In landscape the width comes from the screen height, in portrait from the screen width,
		// at 80%; integer division truncates first, e.g. 1085 px gives 1085 / 10 * 8 = 108 * 8 =
		// 864.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			lp.width = getScreenHeight(context) / 10 * 8; // width
		} else {
			lp.width = getScreenWidth(context) / 10 * 8; // width
		}
		dialogWindow.setAttributes(lp);
		d.show();
		return d;
	}

	/**
	 * Show a list dialog.
	 */
	public static Dialog askSure(Context mContext, String title,
			String[] items, InputCallback callBack, boolean showTitle) {
		return createListDialog(mContext, title, items, callBack, showTitle);
	}

	private static Dialog createListDialog(Context context, String title,
			String[] items, final InputCallback callback, boolean showTitle) {
		final Dialog d = new Dialog(context, R.style.MyDialogStyle);
		// Unlike the message dialog, this one closes on the back key and on touches outside it.
		d.setCancelable(true);
		d.setCanceledOnTouchOutside(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_dialog_list, null);
		d.setContentView(view);
		if (showTitle) {
			TextView tvInputTitle = (TextView) view
					.findViewById(R.id.tv_dialog_input_title); // title
			tvInputTitle.setVisibility(View.VISIBLE);
			tvInputTitle.setText(title);
			tvInputTitle.setTextColor(context.getResources().getColor(
					R.color.color_del_text));
		} else {
			TextView tvInputTitle = (TextView) view
					.findViewById(R.id.tv_dialog_input_title); // title
			tvInputTitle.setVisibility(View.GONE);
		}
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.content_area);
		// Removes any children the inflated layout holds so that only the generated rows and
		// dividers remain; an empty items array leaves the area empty.
		layout.removeAllViews();
		int len = items.length;
		for (int i = 0; i < items.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 1;
			TextView tv = new TextView(context);
			tv.setLayoutParams(params);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			tv.setText(items[i]);
			tv.setTextColor(ThemedActivity.getThemeIconColor(context, 1));
			int padding = context.getResources().getDimensionPixelSize(
					R.dimen.dialog_list_item_padding);
			tv.setPadding(padding, padding, padding, padding);
			tv.setSingleLine(true);
			tv.setGravity(Gravity.CENTER);
			// The first row gets the top shape unless a title sits above it, the last row the
			// bottom shape, the rest the middle one; a single-item list takes the first-row branch
			// and never gets the bottom shape.
			if (i == 0) {
				if (!showTitle) {
					tv.setBackgroundResource(R.drawable.btn_dialog_top);
				} else {
					tv.setBackgroundResource(R.drawable.btn_dialog_middle);
				}
			} else if (i == len - 1) {
				tv.setBackgroundResource(R.drawable.btn_dialog_bottom);
			} else
				tv.setBackgroundResource(R.drawable.btn_dialog_middle);
			// Each row's listener gets the dialog, callback, the row view and its index i, which
			// is how the caller learns which item was tapped.
			tv.setOnClickListener(new InputConfirmListener(d, callback, tv, i));
			layout.addView(tv);
			// A 1 px grey divider follows every row except the last: 3 items give 3 rows and 2
			// dividers.
			if (i != len - 1) {
				TextView divider = new TextView(context);
				divider.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1));
				divider.setBackgroundResource(android.R.color.darker_gray);
				layout.addView(divider);
			}
		}
		TextView close = (TextView) view.findViewById(R.id.cancel_s);
		close.setTextColor(ThemedActivity.getThemeIconColor(context, 1));
		// The close button's listener is given only the dialog, not the callback.
		close.setOnClickListener(new DismissClickListener(d));

		Window dialogWindow = d.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Spans the full screen width and is pinned to the bottom edge of the screen.
		lp.width = getScreenWidth(context);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setAttributes(lp);
		d.show();
		return d;
	}
}
