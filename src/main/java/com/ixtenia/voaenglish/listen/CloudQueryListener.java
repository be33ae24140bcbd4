/*
 * Handles a cloud-code list reply for TEDBmob and posts the result to owner.handler as code 1, 2
 * or 3. The text is parsed into owner.pendingRecords: parts "3" and "6" are read as a catalog
 * under the "results" key, and other parts as music info. A failure clears loading and calls
 * fetchListPage again with the same load type. owner.partId must be non-null, since equals is
 * called on it.
 */
package com.ixtenia.voaenglish.listen;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class CloudQueryListener
	implements CloudCodeListener
{

	final TEDBmob owner;
	private final int loadType;

	CloudQueryListener(TEDBmob tedbmob, int i)
	{
		owner = tedbmob;
		loadType = i;
	}

	@Override
	public void onFailure(int i, String s)
	{
		owner.loading = false;
		owner.fetchListPage(loadType, false, true);
	}

	@Override
	public void onSuccess(Object obj)
	{
		if (owner.partId.equals("3") || owner.partId.equals("6"))
			owner.pendingRecords = DailyControl.parseCatalogListJson("results", obj.toString(), owner.cacheKey);
		else
			owner.pendingRecords = DailyControl.parseMusicInfo(obj.toString(), null, owner.cacheKey);
		if (loadType == 2)
			if (owner.pendingRecords != null && owner.pendingRecords.size() >= 1)
			{
				// A non-empty first page resets pageIndex to 0 and posts 1. The raw text and the
				// current time are then saved under cacheName, which is the path LocalCacheLoader
				// reads.
				owner.pageIndex = 0;
				owner.handler.sendEmptyMessage(1);
				SettingsPrefs.setLong(owner.cacheName, System.currentTimeMillis());
				DailyControl.saveToSdcard((new StringBuilder(String.valueOf(AppConstants.CACHE_DIR))).append(AppUtils.md5(owner.cacheName)).toString(), obj.toString());
			} else
			if (AppUtils.isValidText(obj, 200))
			{
				owner.handler.sendEmptyMessage(3);
			} else
			{
				owner.loading = false;
				owner.fetchListPage(2, false, true);
			}
		else
		if (loadType == 3)
			if (owner.pendingRecords != null && owner.pendingRecords.size() >= 1)
				owner.handler.sendEmptyMessage(2);
			else
				owner.handler.sendEmptyMessage(3);
		owner.loading = false;
	}
}
