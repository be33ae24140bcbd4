/*
 * Applies TEDBmob load results on the thread of the handler's looper. Codes 0, 1 and 2 merge
 * owner.pendingRecords through mergePendingRecords: true for the first-page codes 0 and 1, and
 * false for code 2, which follows load type 3. Code 3 stops both the refresh and load-more
 * indicators, and code 18 attaches or updates the adapter.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Handler;
import android.os.Message;

class TEDBmobHandler extends Handler
{

	final TEDBmob owner;

	TEDBmobHandler(TEDBmob tedbmob)
	{
		super();
		owner = tedbmob;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 0:
			owner.mergePendingRecords(true);
			// If the merge still leaves no records, the cache is dropped and a page-0 load of type
			// 2 starts.
			if (owner.records == null || owner.records.size() < 1)
			{
				owner.clearCache();
				owner.pageIndex = 0;
				owner.loadData(false, 2);
			} else
			{
				owner.emptyLayout.showContent();
				owner.swipeRefresh.stopRefresh();
			}
			break;
		case 1:
			try
			{
				owner.mergePendingRecords(true);
				owner.swipeRefresh.stopRefresh();
				owner.emptyLayout.showContent();
			}
			catch (Exception exception1)
			{
			}
			break;
		case 2:
			try
			{
				owner.mergePendingRecords(false);
				owner.swipeRefresh.stopLoadMore();
			}
			catch (Exception exception) { }
			break;
		case 3:
			try
			{
				// Code 3 shows the error view only when nothing is on screen, so a failed
				// load-more keeps the existing list.
				owner.loading = false;
				owner.swipeRefresh.stopLoadMore();
				owner.swipeRefresh.stopRefresh();
				if (owner.records == null || owner.records.size() < 1)
					owner.emptyLayout.showError();
			}
			catch (Exception exception2)
			{
			}
			owner.loading = false;
			break;
		case 18:
			try
			{
				try
				{
					if (owner.adapter == null)
					{
						owner.adapter = new com.ixtenia.voaenglish.adapter.RecordAdapter(owner, owner.records);
						owner.listView.setAdapter(owner.adapter);
						// This break leaves the switch and skips setData, because the new adapter
						// was built with the records.
						break;
					}
					owner.adapter.setData(owner.records);
				}
				catch (IllegalStateException illegalstateexception) { }
			}
			catch (Throwable throwable)
			{
			}
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
