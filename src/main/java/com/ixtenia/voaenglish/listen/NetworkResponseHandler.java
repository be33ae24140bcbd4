/*
 * Handles an HTTP list reply for TEDBmob. The overload given text validates it and parses it by
 * partId into owner.pendingRecords, as the cloud listeners do, then posts code 1, 2 or 3 to
 * owner.handler according to the load type. The overload given an Exception calls fetchListPage
 * again with the same load type when refresh is false, and posts 3 when refresh is true.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class NetworkResponseHandler extends com.c.a.c.c_2
{

	final TEDBmob owner;
	private final int loadType;
	private final boolean refresh;

	NetworkResponseHandler(TEDBmob tedbmob, int i, boolean flag)
	{
		super();
		owner = tedbmob;
		loadType = i;
		refresh = flag;
	}

	@Override
	public void a(String s, q.g_2 call, q.aw response)
	{
		try
		{
			// Text that fails isValidText at 50 is fetched again once with the same loadType and
			// refresh set to true. If refresh is already set, it posts 3 instead.
			if (!AppUtils.isValidText(s, 50))
			{
				owner.loading = false;
				if (!refresh)
					owner.fetchListPage(loadType, false, true);
				else
					owner.handler.sendEmptyMessage(3);
				return;
			}
			if (owner.partId.equals("3") || owner.partId.equals("6"))
				owner.pendingRecords = DailyControl.parseCatalogListJson("results", s, owner.cacheKey);
			else
				owner.pendingRecords = DailyControl.parseMusicInfo(s, null, owner.cacheKey);
			if (loadType == 2)
			{
				if (owner.pendingRecords != null && owner.pendingRecords.size() >= 1)
				{
					owner.handler.sendEmptyMessage(1);
					// Only a non-empty first page updates the save time and the cache file, so an
					// empty reply never overwrites the existing file.
					SettingsPrefs.setLong(owner.cacheName, System.currentTimeMillis());
					DailyControl.saveToSdcard((new StringBuilder(String.valueOf(AppConstants.CACHE_DIR))).append(AppUtils.md5(owner.cacheName)).toString(), s);
				} else
				{
					owner.handler.sendEmptyMessage(3);
				}
			} else
			if (loadType == 3)
			{
				if (owner.pendingRecords != null && owner.pendingRecords.size() >= 1)
					owner.handler.sendEmptyMessage(2);
				else
					owner.handler.sendEmptyMessage(3);
			} else
			{
				// Load types other than 2 and 3 only clear loading and post nothing.
				owner.loading = false;
			}
		}
		catch (Exception exception)
		{
			// A parse or save error, or a null partId, ends as code 3 with loading cleared.
			owner.loading = false;
			owner.handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void a(q.g_2 call, q.aw response, Exception exception)
	{
		owner.loading = false;
		if (!refresh)
			owner.fetchListPage(loadType, false, true);
		else
			owner.handler.sendEmptyMessage(3);
	}
}
