/*
 * Dispatches numbered messages for the donation screen. Code 1 runs the screen's background task.
 * Code 1008 records a donation with order type 8, thanks the user and finishes the screen. Code
 * 1009 forwards to handler19 as message 3, which shows a hint dialog.
 */
package com.ixtenia.voaenglish.more;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ToastHelper;

class DonateHandler extends Handler {

	final DonateAdd donateAdd;

	DonateHandler(DonateAdd donate) {
		this.donateAdd = donate;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			donateAdd.runBackgroundTask();
			break;
		case 1008:
			// payment succeeded
			try {
				// Uses the amount already held in money. Any failure while saving, toasting or
				// finishing is caught, so the handler keeps running.
				donateAdd.saveDonate(donateAdd.money, 8);
				ToastHelper.showLongToast(donateAdd, "\n成功赞助 : " + donateAdd.money
						+ "元\n感谢您对我们的支持！\n");
				donateAdd.finish();
			} catch (Throwable e) {
			}
			break;
		case 1009:
			donateAdd.handler19.sendEmptyMessage(3);
			break;
		// The account string is copied to the clipboard before the dialog appears, so the text
		// saying it was copied already holds. The image is hidden, and a tap outside closes the
		// dialog.
		case 3:
			// show the WeChat donation hint dialog
			try {
				donateAdd.dismissProgress();
				Dialog d = new Dialog(donateAdd, 2131493189);
				View view = LayoutInflater.from(donateAdd).inflate(
						2130903126, null);
				TextView tv = (TextView) view
						.findViewById(R.id.ic_dialog_hint_text_wx_msg);
				ImageView iv = (ImageView) view
						.findViewById(R.id.ic_dialog_hint_text_wx_iv);
				AppUtils.copyToClipboard(donateAdd, "example_account");
				tv.setText(donateAdd
						.localize("微信公众号 example_account 已经复制到剪贴板！打开微信选择搜索或者添加朋友长按输入框选择粘贴\n找到公众号”示例学堂“ \n关注微信公众账号“”\n在菜单栏选择赞助即可!"));
				iv.setVisibility(View.GONE);
				d.setTitle(donateAdd.localize("微信赞助"));
				d.setContentView(view);
				d.setCanceledOnTouchOutside(true);
				d.show();
			} catch (WindowManager.BadTokenException e) {
			} catch (Throwable e) {
			}
			break;
		}

		super.handleMessage(msg);
	}

}
