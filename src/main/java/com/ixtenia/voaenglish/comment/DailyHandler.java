/*
 * Applies DiscoverFragment loading results. Message 1 copies the data and banners from
 * owner.mainBean, builds or refreshes the list adapter and stamps "daily_discov" with the current
 * time. Message 3 only ends loading. Message 120 zeroes that stamp and then calls
 * refreshIfExpired.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class DailyHandler extends Handler {
	final DiscoverFragment owner;

	DailyHandler(DiscoverFragment discoverFragment) {
		owner = discoverFragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			try {
				owner.discoverItems = owner.mainBean.getData();
				owner.banners = owner.mainBean.getBanner();
				owner.updateBanner();
				if (owner.listAdapter == null) {
					owner.listAdapter = new DiscoverAdapter(owner);
					owner.listView.setAdapter(owner.listAdapter);
				} else {
					owner.listAdapter.notifyDataSetChanged();
				}
				SettingsPrefs.setLong("daily_discov",
						System.currentTimeMillis());
			} catch (Exception e) {
				
			} finally {
				// This runs in finally, so the loading flag and the pull-to-refresh spinner are
				// reset even when applying the data throws.
				owner.loading = false;
				owner.refreshLayout.stopRefresh();// 停止下拉刷新
			}
			break;

		case 3:
			try {
				owner.loading = false;
				owner.refreshLayout.stopRefresh();
			} catch (Exception e) {
			}
			owner.loading = false;
			break;

		case 120:
			SettingsPrefs.setLong("daily_discov", 0L);
			owner.refreshIfExpired();
			break;

		default:
			break;
		}
	}
}
