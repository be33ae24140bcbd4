/*
 * Runs ActivityMain's deferred work from its message queue, chosen by message.what. 1 starts the
 * radio. 2 shows a one-button dialog whose button goes to DownloadClickListener and whose cancel
 * or dismiss goes to the exit listeners. 3 either schedules the full-screen ad popup or loads the
 * ad image into logoView, 8 shows that popup, and 9188 starts dictionary setup and LockService.
 * Cases 3 and 8 share activity.adBean and logoView, and only case 3 posts message 8.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.d.a.b.f_2;
import com.ixtenia.voaenglish.daily.DictionaryManager;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.server.LockService;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ImageOptions;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.AdPopupWindow;

class ActivityMainHandler extends Handler {
	final ActivityMain activity;

	ActivityMainHandler(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.activity.startRadio();
			break;

		case 2: {
			// Returning here keeps the dialog off an activity that is closing, and also skips
			// super.handleMessage.
			if (this.activity.isFinishing())
				return;

			TextDialog localTextDialog = new TextDialog(this.activity,
					ResourceUtil.getString3(R.string.add),
					ResourceUtil.getString3(R.string.cancel),
					ResourceUtil.getString3(R.string.title_need_add));
			localTextDialog.show();
			// With the secondary button hidden, the primary button is the only choice, and closing
			// the dialog any other way reaches the exit listeners.
			localTextDialog.getSecondaryButton().setVisibility(View.GONE);
			localTextDialog.setOnCancelListener(new ExitOnCancelListener(this));
			localTextDialog.setOnDismissListener(new ExitOnDismissListener(this));
			localTextDialog.getPrimaryButton().setOnClickListener(new DownloadClickListener(this));
			break;
		}

		case 3:
			if (this.activity.adBean != null && AppUtils.isNotBlank(this.activity.adBean.getImagePath())) {
				// The pref holds an ad id followed by pop1 or pop2, so one ad gets the popup at
				// most twice. For ad 7 the value goes from empty to 7pop1 to 7pop2, and after that
				// the logo image loads instead. A leftover value ending in 1 from another ad jumps
				// straight to pop2, so the new ad is shown once.
				if (this.activity.adBean.getNeedFull().intValue() == 1
						&& !SettingsPrefs.getString2("pop_full_show", "").equals(this.activity.adBean.getId() + "pop2")) {
					if (SettingsPrefs.getString2("pop_full_show", "").endsWith("1")) {
						SettingsPrefs.setString("pop_full_show", this.activity.adBean.getId() + "pop2");
					} else {
						SettingsPrefs.setString("pop_full_show", this.activity.adBean.getId() + "pop1");
					}

					// This drops a pending startRadio message while the popup waits, and the break
					// skips loading the logo image.
					this.activity.handler.removeMessages(1);
					this.activity.handler.sendEmptyMessageDelayed(8, 388L);
					break;
				}

				f_2.a().a(this.activity.adBean.getImagePath(),
						this.activity.logoView, ImageOptions
								.getOptions(0));
			}
			break;

		case 8: {
			if (this.activity.logoView == null
					|| this.activity.isFinishing())
				return;

			AdPopupWindow adPopupWindow = new AdPopupWindow(this.activity, true
					, this.activity.adBean);
			// 17 is Gravity.CENTER, so the popup is centred over the window that holds logoView.
			adPopupWindow.showAtLocation(this.activity.logoView, 17, 0, 0);
			adPopupWindow.setListener(new AdCloseListener(this));
			break;
		}

		case 9188:
			new DictionaryManager().startInit();
			this.activity.startService(new Intent(this.activity, LockService.class));
			break;

		default:
			break;
		}

		super.handleMessage(message);
	}
}
