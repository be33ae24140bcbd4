/*
 * Fetches listening groups for the group's partId, pid and loadedPages into pendingGroups, then
 * branches on loadType. Type 1 falls back to a type 2 request when nothing comes back. Type 2
 * stores the current time under cacheKey. Type 3 only reports whether groups arrived. Any other
 * type just clears loading. Results reach handler9 as messages 0 to 3.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LoadDataTask implements Runnable {

	private final boolean refresh;
	private final int loadType;
	final ActivityGroup group;

	LoadDataTask(ActivityGroup group, boolean refresh,
			int refreshType) {
		this.group = group;
		this.refresh = refresh;
		this.loadType = refreshType;
	}

	@Override
	public void run() {
		try {
			group.pendingGroups = DailyDataFetcher
					.getListenGroups(group.partId, group.pid,
							group.loadedPages, refresh);

			if (loadType == 1) {
				if (group.pendingGroups == null
						|| group.pendingGroups.size() < 1) {
					group.loading = false;
					// Unless needRefresh is set, this zeroes the cacheKey timestamp and
					// re-requests with type 2; with needRefresh set, an empty result ends here
					// with no message.
					if (!group.needRefresh) {
						SettingsPrefs
								.setLong(
										group.cacheKey,
										0L);
						group.requestGroups(false, 2);
					}
				} else {
					// loadedPages restarts at 0 whenever new groups are reported, here and in type
					// 2.
					group.loadedPages = 0;
					group.handler9
							.sendEmptyMessage(0);
				}
			} else if (loadType == 2) {
				group.loadedPages = 0;
				SettingsPrefs.setLong(group.cacheKey,
						System.currentTimeMillis());
				// Message 3 means no groups came back; message 1 means some did.
				if (group.pendingGroups == null
						|| group.pendingGroups.size() < 1)
					group.handler9
							.sendEmptyMessage(3);
				else
					group.handler9
							.sendEmptyMessage(1);
			} else if (loadType == 3) {
				// Message 2 means groups arrived; message 3 means none did.
				if (group.pendingGroups != null
						&& group.pendingGroups.size() >= 1)
					group.handler9
							.sendEmptyMessage(2);
				else
					group.handler9
							.sendEmptyMessage(3);
			} else {
				group.loading = false;
			}
		} catch (Exception e) {
			group.loading = false;
			group.handler9.sendEmptyMessage(3);
		}
	}
}
