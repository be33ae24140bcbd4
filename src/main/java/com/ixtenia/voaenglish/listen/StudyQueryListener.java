/*
 * Handles a cloud-code list reply for TEDStudy the way CloudQueryListener does for TEDBmob. The
 * text is parsed by partId into owner.pendingRecords, and results go to owner.handler15 as code 1,
 * 2 or 3. A non-empty first page is cached under cacheName with the current time. A failure clears
 * loading and calls fetchListPage again with the same load type.
 */
package com.ixtenia.voaenglish.listen;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class StudyQueryListener
	implements CloudCodeListener
{

	final TEDStudy owner;
	private final int loadType;

	StudyQueryListener(TEDStudy tedstudy, int i)
	{
		owner = tedstudy;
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
				owner.pageIndex = 0;
				owner.handler15.sendEmptyMessage(1);
				SettingsPrefs.setLong(owner.cacheName, System.currentTimeMillis());
				DailyControl.saveToSdcard((new StringBuilder(String.valueOf(AppConstants.CACHE_DIR))).append(AppUtils.md5(owner.cacheName)).toString(), obj.toString());
			} else
			if (AppUtils.isValidText(obj, 200))
			{
				owner.loading = false;
				owner.handler15.sendEmptyMessage(3);
			} else
			{
				owner.loading = false;
				owner.fetchListPage(2, false, true);
			}
		else
		if (loadType == 3)
			if (owner.pendingRecords != null && owner.pendingRecords.size() >= 1)
				owner.handler15.sendEmptyMessage(2);
			else
				owner.handler15.sendEmptyMessage(3);
		// Load types other than 2 and 3 reach only this line.
		owner.loading = false;
	}
}
