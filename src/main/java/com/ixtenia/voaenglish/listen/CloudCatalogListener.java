/*
 * Handles the reply to a cloud-code request for an ActivityGroup. The reply text is parsed into
 * owner.pendingGroups, and the outcome goes to owner.handler9 as an empty message whose code
 * depends on the load type. Load type 2 also stores the raw text and a timestamp under
 * owner.cacheKey, while load type 3 only reports its result.
 */
package com.ixtenia.voaenglish.listen;

import cn.bmob.v3.listener.CloudCodeListener;

import com.ixtenia.voaenglish.daily.DailyDataFetcher;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import org.json.JSONArray;

class CloudCatalogListener
	implements CloudCodeListener
{

	final ActivityGroup owner;
	private final int loadType;
	private final boolean refresh;

	CloudCatalogListener(ActivityGroup activitygroup, int i, boolean flag)
	{
		owner = activitygroup;
		loadType = i;
		refresh = flag;
	}

	@Override
	public void onFailure(int i, String s)
	{
		owner.loading = false;
		// With refresh set, a failure only clears loading and posts no message.
		if (!refresh)
			owner.handler9.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(Object obj)
	{
		owner.pendingGroups = DailyDataFetcher.parseRadioGroups((JSONArray)null, obj.toString());
		if (loadType == 2)
		{
			// The timestamp and file are written before the parse result is checked, so an empty
			// reply is still cached, unlike in the TEDBmob listeners.
			SettingsPrefs.setLong(owner.cacheKey, System.currentTimeMillis());
			DailyDataFetcher.writeFile((new StringBuilder(String.valueOf(AppConstants.CACHE_DIR))).append(AppUtils.md5(owner.cacheKey)).toString(), obj.toString());
			if (owner.pendingGroups != null && owner.pendingGroups.size() >= 1)
				owner.handler9.sendEmptyMessage(1);
			else
			{
				// An empty first page takes one off loadedPages before code 3 is posted; for
				// example, 3 becomes 2.
				owner.loadedPages = -1 + owner.loadedPages;
				owner.handler9.sendEmptyMessage(3);
			}
		} else
		if (loadType == 3)
			if (owner.pendingGroups != null && owner.pendingGroups.size() >= 1)
				owner.handler9.sendEmptyMessage(2);
			else
				owner.handler9.sendEmptyMessage(3);
		owner.loading = false;
	}
}
