/*
 * Fills TEDBmob.pendingRecords from the cached reply at CACHE_DIR plus the md5 of cacheName, the
 * file the network listeners write after a non-empty first page. The text is decoded, checked with
 * isValidText at 50, and parsed by partId the same way as a live reply. A non-empty parse posts
 * code 1. An empty parse, invalid text, or any Throwable while reading or parsing falls back to a
 * network load.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.TextDecoder;

class LocalCacheLoader
	implements Runnable
{

	final TEDBmob owner;

	LocalCacheLoader(TEDBmob tedbmob)
	{
		owner = tedbmob;
	}

	@Override
	public void run()
	{
		try
		{
			String s = TextDecoder.decode(DailyControl.readDataFromSD((new StringBuilder(String.valueOf(AppConstants.CACHE_DIR))).append(AppUtils.md5(owner.cacheName)).toString()));
			if (AppUtils.isValidText(s, 50))
			{
				if (owner.partId.equals("3") || owner.partId.equals("6"))
					owner.pendingRecords = DailyControl.parseCatalogListJson("results", s, owner.cacheKey);
				else
					owner.pendingRecords = DailyControl.parseMusicInfo(s, null, owner.cacheKey);
				// Every path clears loading; on this one it happens before code 1 is posted.
				if (owner.pendingRecords != null && owner.pendingRecords.size() >= 1)
				{
					owner.loading = false;
					owner.handler.sendEmptyMessage(1);
				} else
				{
					owner.loading = false;
					// Fallback: drop the cache, zero the saved timestamp, and fetch page 0. This
					// is skipped while owner.refreshScheduled is set.
					if (!owner.refreshScheduled)
					{
						owner.clearCache();
						// Writes 0 over the save time that the network listeners record under
						// cacheName when they cache.
						SettingsPrefs.setLong(owner.cacheName, 0L);
						owner.loadData(false, 2);
					}
				}
			} else
			{
				owner.loading = false;
				if (!owner.refreshScheduled)
				{
					owner.clearCache();
					SettingsPrefs.setLong(owner.cacheName, 0L);
					owner.loadData(false, 2);
				}
			}
		}
		catch (Throwable throwable)
		{
			owner.loading = false;
			if (!owner.refreshScheduled)
			{
				owner.clearCache();
				SettingsPrefs.setLong(owner.cacheName, 0L);
				owner.loadData(false, 2);
			}
		}
	}
}
