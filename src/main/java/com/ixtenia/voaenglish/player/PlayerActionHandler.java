/*
 * Dispatches player-screen actions by action code. Code 3 reapplies player settings, 9 opens the
 * playlist dialog at the bottom of the window, 2 sets the current record's collected state from
 * the extra value, 6 opens a share grid for the current record, and 8 inflates the control panel.
 * Other codes are ignored. The playlist dialog reports picks and removals through
 * PlaylistItemListener, which reaches back through this handler's player field to update
 * recordPosition and recordList.
 */
package com.ixtenia.voaenglish.player;

import android.view.Window;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ShareDialogs;

class PlayerActionHandler implements SettingChangeListener {
	final BasePlayerActivity player;

	PlayerActionHandler(BasePlayerActivity player) {
		this.player = player;
	}

	public void onAction(int action, int extra) {
		switch (action) {
		case 3:
			try {
				// A failure while applying settings is only printed, and playback stays as it was.
				player.musicPlayer.applySettings();
			} catch (Throwable tr) {
				tr.printStackTrace();
			}
			break;

		case 9:
			try {
				// The record list is fetched from the player once and cached on the activity, and
				// later calls reuse it. If fetching throws, a toast is shown, but the dialog is
				// still built from the cached value.
				if (player.recordList == null && player.musicPlayer != null) {
					player.recordList = player.musicPlayer.getRecordList();
				}
			} catch (Throwable e) {
				player.showTextToast("无法查看播放列表");
			}
			PlayOrderDialog orderDlg = new PlayOrderDialog(player, player.recordList, player.recordPosition);
			orderDlg.show();
			orderDlg.setModeChangeListener(new PlaylistItemListener(this));
			Window window = orderDlg.getWindow();
			android.view.WindowManager.LayoutParams params = window.getAttributes();
			// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In that case the dialog width
			// comes from getScreenHeight; otherwise it comes from getScreenWidth.
			if (player.getResources().getConfiguration().orientation == 2) {
				params.width = AppUtils.getScreenHeight(player);
			} else {
				params.width = AppUtils.getScreenWidth(player);
			}
			// Gravity 80 is Gravity.BOTTOM. setAttributes applies the width chosen above.
			window.setGravity(80);
			window.setWindowAnimations(R.style.Soulkey_Theme_BottomAnimationDialog);
			window.setAttributes(params);
			break;

		case 2:
			player.setCollected(player.currentRecord, extra);
			break;

		case 6:
			// Nothing is shared when there is no current record.
			if (player.currentRecord != null) {
				// Type-1 records use book id and lesson index. For book 2, lesson 15 the first
				// text ends "第2册第15课  " and the second ends "第2册 15课  ". Other types share the
				// Chinese title.
				if (player.currentRecord.getRecrdType() == 1) {
					String bookId = player.currentRecord.getBookId();
					String sds = (new StringBuilder(String.valueOf(player.currentRecord.getBookIndexPlace())))
							.append("课  ")
							.toString();
					ShareDialogs dialogs = new ShareDialogs();
					dialogs.showShareGrid(player, AppConstants.SHARE_URL, "省心英语英语", (new StringBuilder("我正在用省心英语学习新概念英语-第"))
							.append(bookId).append("册第").append(sds).toString(),
							(new StringBuilder("我正在用省心英语学习新概念英语-第"))
									.append(bookId).append("册 ").append(sds)
									.toString());
				} else {
					ShareDialogs dialogs = new ShareDialogs();
					dialogs.showShareGrid(player, AppConstants.SHARE_URL, "省心英语",
							(new StringBuilder("我正在用省心英语听-"))
									.append(player.currentRecord.getTitleZh())
									.toString(),
							(new StringBuilder("我正在用省心英语听-"))
									.append(player.currentRecord.getTitleZh())
									.toString());
				}
			}
			break;

		case 8:
			player.inflateControlPanel();
			break;
		}
	}
}
